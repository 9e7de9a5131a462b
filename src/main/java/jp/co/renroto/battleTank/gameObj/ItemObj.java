/*
 * Pickup on the field. move() ages it for 250 frames, then blinks it for 50 more before asking the
 * field to remove it. checkShock tests box overlap with the player, applies the boost or repair
 * chosen by type and removes the item. Its GameObj motion getters return zero, and damage and
 * shockMove do nothing.
 */
package jp.co.renroto.battleTank.gameObj;

import android.graphics.Canvas;

import jp.co.renroto.battleTank.HoseiImage;
import jp.co.renroto.battleTank.ImageManager;

public class ItemObj implements GameObj{
	public static final int TYPE_ATTACK_UP = 1;
	public static final int TYPE_MOBILITY_UP = 2;
	public static final int TYPE_REPAIR = 3;

	private GameField gameField;
	private int type;
	private int locX;
	private int locY;
	private int width = 18;
	private int height = 18;
	private HoseiImage drawImg;
	
	/**
	 * Frames before expiry starts; deadCount then counts up to maxDeadCount.
	 */
	private int life = 250;
	private int deadCount = 0;
	private int maxDeadCount = 50;
	/**
	 * Set on pickup; move() then does nothing, so the item stops aging.
	 */
	private boolean isGet = false;
	private boolean isDead = false;

	/**
	 * Placed at (0,0); the caller positions it later through setLocX and setLocY.
	 */
	public ItemObj(GameField gameField,int type){
		createItem(gameField,type,0,0);
	}
	
	public ItemObj(GameField gameField,int type,int locX,int locY){
		createItem(gameField,type,locX,locY);
	}
	
	private void createItem(GameField gameField,int type,int locX,int locY){
		this.gameField = gameField;
		this.type = type;
		this.locX = locX;
		this.locY = locY;
		
		// Each type constant selects its own image from ImageManager.
		if(TYPE_ATTACK_UP == type){
			drawImg = ImageManager.item_attack_up;
		}
		if(TYPE_MOBILITY_UP == type){
			drawImg = ImageManager.item_mobility_up;
		}
		if(TYPE_REPAIR == type){
			drawImg = ImageManager.item_repair;
		}
	}
	
	/**
	 * New instance with the same field, type and position; life, counters and flags start fresh
	 * rather than copying this item's state.
	 */
	public ItemObj copy(){
		return new ItemObj(gameField,type,locX,locY);
	}

	/**
	 * False only when the box lies completely outside the visible rectangle at the field's view
	 * position.
	 */
	private boolean isDraw(GameField gameField){
		int gamenLX = (int)gameField.getLocX();
		int gamenLY = (int)gameField.getLocY();
		int gamenRX = gamenLX + gameField.GAMEN_W;
		int gamenRY = gamenLY + gameField.GAMEN_H;
		if(gamenLX > this.getRight()){
			return false;
		}else if(gamenRX < this.getLeft()){
			return false;
		}else if(gamenLY > this.getBottom()){
			return false;
		}else if(gamenRY < this.getTop()){
			return false;
		}
		return true;
	}
	
	public void draw(Canvas canvas,int viewX,int viewY){
		if(!isDraw(gameField)){
			return;
		}

		// While expiring, it is hidden when deadCount % 6 is 0 or 1, two frames in every six.
		if(isDead){
			if(deadCount  % 6 < 2){
				return;
			}
		}
		drawImg.draw(canvas, viewX,viewY, locX,locY);
	}
	
	public void move(){
		if(isGet){
			return;
		}

		if(isDead){
			deadCount++;
			// Removal happens on the 50th expiring frame.
			if(deadCount >= maxDeadCount){
				gameField.removeItem(this);
			}
		}else{
			life--;
			if(life <= 0){
				isDead = true;
			}
		}
	}
	
	//衝突判定
	public boolean isShock(GameObj gameObj){
		boolean result = false;
		int pcLeft = gameObj.getLeft(); 
		int pcTop = gameObj.getTop(); 
		int pcRight = gameObj.getRight(); 
		int pcBottom = gameObj.getBottom();
		
		int tLeft = this.getLeft(); 
		int tTop = this.getTop(); 
		int tRight = this.getRight(); 
		int tBottom = this.getBottom();
		
		boolean lrFlg = false;
		boolean tbFlg = false;
		
		// The comparisons are inclusive, so boxes that only touch overlap: this 18-wide box at
		// locX 100 spans 91..109 and meets another that starts at 109.
		if(tLeft >= pcLeft && tLeft <= pcRight){
			lrFlg = true;
		}else if(tRight >= pcLeft && tRight <= pcRight){
			lrFlg = true;
		}else if(tLeft >= pcLeft && tRight <= pcRight){
			lrFlg = true;
		}else if(tLeft <= pcLeft && tRight >= pcRight){
			lrFlg = true;
		}
		
		if(lrFlg){
			if(tTop >= pcTop && tTop <= pcBottom){
				tbFlg = true;
			}else if(tBottom >= pcTop && tBottom <= pcBottom){
				tbFlg = true;
			}else if(tTop >= pcTop && tBottom <= pcBottom){
				tbFlg = true;
			}else if(tTop <= pcTop && tBottom >= pcBottom){
				tbFlg = true;
			}
			
			if(tbFlg){
				result = true;
			}
		}
		
		return result;
	}
	
	//アイテム取得
	public void checkShock(Player player){
		if(isShock(player)){
			isGet = true;
			// Any other type grants nothing, but the item is still removed.
			switch(type){
			case TYPE_ATTACK_UP:
				player.upAttackLv();
				break;
			case TYPE_MOBILITY_UP:
				player.upMoveLv();
				break;
			case TYPE_REPAIR:
				player.repair();
				break;
			}
			gameField.removeItem(this);
		}
	}
	
	@Override
	public int getTeam() {
		// Items report team 0.
		return 0;
	}

	@Override
	public int getLeft() {
		return locX - (width / 2);
	}

	@Override
	public int getRight() {
		return locX + (width / 2);
	}

	@Override
	public int getTop() {
		return locY - (height / 2);
	}

	@Override
	public int getBottom() {
		return locY + (height / 2);
	}

	@Override
	public int getX() {
		return locX;
	}

	@Override
	public int getY() {
		return locY;
	}

	@Override
	public double getKakudo() {
		return 0;
	}

	@Override
	public double getMoveX() {
		return 0;
	}

	@Override
	public double getMoveY() {
		return 0;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setLocX(int locX) {
		this.locX = locX;
	}

	@Override
	public void setLocY(int locY) {
		this.locY = locY;		
	}

	@Override
	public void shockMove(GameObj gameObj) {
		
	}
	
	@Override
	public double getMoveSpeedCount(){
		return 0;
	}

	@Override
	public void damage(float damage) {
		
	}

	@Override
	public boolean isDead() {
		return false;
	}
}
