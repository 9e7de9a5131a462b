/*
 * Runs one enemy vehicle per frame. move() either counts down a death, or walks a waypoint list,
 * re-aims at its target every 20 frames, turns toward the wanted heading, steps along it inside
 * the field bounds and fires on a fixed cadence. Plain waypoints steer toward a point. Entries
 * naming the player, another enemy or a Gard make that object the target, and calTarget then
 * chooses to back off, halt or aim with random spread. checkShock and shockMove push overlapping
 * objects apart, damage starts a blinking death ending in removal and an item drop, and
 * setMoveLocList must run before the first move().
 */
package jp.co.renroto.battleTank.gameObj;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import jp.co.renroto.battleTank.Kakudo;
import jp.co.renroto.battleTank.RotateImage;

public class EnemyOne implements GameObj{
	/**
	 * Type codes kept in type; this class only stores and returns them.
	 */
	public static String TYPE_TANK = "1";
	public static String TYPE_CAR = "2";
	public static String TYPE_TG_TANK = "3";
	
	private Enemy enemy;
	
	private int team = 0;		//所属チーム
	private String name = "";		//敵の名前（人)
	private String type;		//敵の種類（車、戦車、対空戦車・・・等）

	private int exp = 0;		//経験値
	
	/**
	 * Size of the collision box centered on locX/locY; the edge getters halve it with integer
	 * division, so 41 gives a half-height of 20.
	 */
	private int WIDTH = 32;
	private int HEIGHT = 41;
	/**
	 * Clamp limits for locX/locY, set by the constructor 20 pixels inside the field's extent.
	 */
	private int MAX_LOC_X = 0;
	private int MAX_LOC_Y = 0;
	private int MIN_LOC_X = 0;
	private int MIN_LOC_Y = 0;
	
	private float maxLife = 0;
	private float life = 0;
	
	private boolean isDead = false;
	/**
	 * Frames left in the death blink; damage sets it to 30 and move counts it down.
	 */
	private int deadCount = 0;
	
	/**
	 * Frames the life bar stays visible after a hit; each drawLife call spends one.
	 */
	private int lifeViewCount = 0;

	private List<DropItem> dropItemList;
	
	private double locX = 0;
	private double locY = 0;
	private double oldLocX = 0;
	private double oldLocY = 0;
	
	private double moveX = 0;
	private double moveY = 0;
	
	/**
	 * Speed ramp from 0 to 1 that scales turning and movement; it rises 0.05 per frame, so full
	 * speed comes after 20 frames.
	 */
	private double moveSpeedCount = 0;
	
	/**
	 * Wanted heading in degrees; kakudo turns toward it each frame.
	 */
	private int kakudoMk = 0;
	private boolean isStopMove = false;
	private boolean isBackMove = false;
	private boolean isBackMoveOld = false;
	
	private double kakudo = 0;
	private double sinRad = 0;
	private double cosRad = 0;
		
	/**
	 * Shot accumulator: shotCountPlus is added each frame and a shot fires once the total passes
	 * SHOTCOUNT. With 350 per frame, frame 9 reaches 3150, fires and keeps 150, so there is about
	 * one shot per 8.6 frames.
	 */
	private int SHOTCOUNT = 3000;
	private int shotCountPlus = 350;
	private int shotCount = 0;
	private int shotKyori = 200;
	private float shotPower = 0;
	private int shotSeido = 100;
	
	private float turnSpeed = 4;
	private float moveSpeed = 3;
	
	private Gard gard;
	
	private ArrayList<MoveData> moveLocList;
	/**
	 * moveLocListPoint indexes the current MoveData, moveLocListPointReset is the index the list
	 * wraps back to, and moveLocListPointCount is the distance counted toward the current entry.
	 */
	private int moveLocListPoint = 0;
	private int moveLocListPointReset = 0;
	private int moveLocListPointCount = 0;
	
	/**
	 * Object steered at while a special waypoint is active; null while heading for a plain point.
	 */
	private GameObj targetObj = null;
	private int checkTargetCount = 0;
	private int checkTargetCountMax = 20;

	Target target = null;

	public EnemyOne(Enemy enemy,GameField gameField,int team,Gard gard, String name,String type,
			int width,int height, int maxLife, int locX, int locY, int kakudo,int shotCountPlus,
			int shotKyori,float shotPower, int shotSeido, float turnSpeed, float moveSpeed,
			List<DropItem> dropItemList){
		this.enemy = enemy;
		this.team = team;
		this.gard = gard;
		this.name = name;
		this.type = type;
		this.WIDTH = width;
		this.HEIGHT = height;
		this.maxLife = maxLife;
		this.life = maxLife;
		this.locX = locX;
		this.locY = locY;
		this.oldLocX = locX;
		this.oldLocY = locY;
		this.kakudoMk = kakudo;
		this.kakudo = kakudo;
		this.shotCountPlus = shotCountPlus;
		this.shotKyori = shotKyori;
		this.shotPower = shotPower;
		this.shotSeido = shotSeido;
		this.turnSpeed = turnSpeed;
		this.moveSpeed = moveSpeed;
		this.dropItemList = dropItemList;
		
		this.MAX_LOC_X = gameField.MAX_LOC_X + gameField.GAMEN_W - 20;
		this.MAX_LOC_Y = gameField.MAX_LOC_Y + gameField.GAMEN_H - 20;
		this.MIN_LOC_X = gameField.MIN_LOC_X + 20;
		this.MIN_LOC_Y = gameField.MIN_LOC_Y + 20;
	}
	
	public void removeEnemy(){
		if(gard != null){
			gard.removeEnemy();
			gard = null;
		}
	}
	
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
	
	//描画（死亡中は点滅）
	public void draw(Canvas canvas,GameField gameField, int viewX,int viewY,List<RotateImage> imgList){
		if(!isDraw(gameField)){
			return;
		}
		
		if(isDead){
			if(deadCount  % 6 < 2){
				return;
			}
		}
		
		for(RotateImage img : imgList){
			img.draw(canvas, viewX,viewY, (int)locX,(int)locY, (int)kakudo);
		}
	}
	
	public void drawLife(Canvas canvas,GameField gameField, int viewX,int viewY){
		// The post-decrement spends a frame even when the call returns early.
		if(lifeViewCount-- <= 0){
			return;
		}

		if(!isDraw(gameField)){
			return;
		}
		Life.drawLife(canvas, (int)life, (int)maxLife, (int)locX - viewX, (int)locY - viewY);
	}
	
	//敵の動き
	public void move(GameField gameField){
		
		// Removal comes after 31 dead frames, when deadCount falls from 30 to -1, and the item
		// drop follows the removal call.
		if(isDead){
			deadCount--;
			if(deadCount < 0){
				enemy.remove(this);
				dropItem(gameField);
			}
			return;
		}

		oldLocX = locX;
		oldLocY = locY;

		moveSpeedCount = moveSpeedCount + 0.05;
		if(moveSpeedCount > 1){
			moveSpeedCount = 1;
		}
		
		// Runs before the target check so a waypoint switch can set targetObj and kakudoMk for
		// this frame.
		moveLocListPointCountUp(gameField);
		
		checkTargetCount++;
		if(checkTargetCount >= checkTargetCountMax){
			checkTargetCount = 0;
			calTarget();
		}

		// calTarget above may have reset the ramp to 0, which skips turning and moving for this
		// frame.
		if(moveSpeedCount > 0){
		if(!isStopMove){
			// The difference is taken before kakudo is shifted by 360, so the turn takes the short
			// way. Heading 350 toward 10 gives 340, kakudo becomes -10, and it then rises toward
			// 10.
			double kakudoSa = kakudo - kakudoMk;
			
			if(kakudoSa > 180){
				kakudo = kakudo - 360;
			}
			if(kakudoSa < -180){
				kakudo = kakudo + 360;
			}
			
			// A 5 degree dead zone stops small corrections; the step is clamped so it never
			// overshoots kakudoMk.
			if(kakudoSa > 5 || kakudoSa < -5){
				if(kakudo > kakudoMk){
					kakudo = kakudo -  turnSpeed * moveSpeedCount;
					if(kakudo < kakudoMk){
						kakudo = kakudoMk;
					}
				}else{
					kakudo = kakudo +  turnSpeed * moveSpeedCount;
					if(kakudo > kakudoMk){
						kakudo = kakudoMk;
					}				
				}
			}
		}
			
			// Uses the heading updated just above.
			calMoveLoc();
			
			locX = locX + moveX * moveSpeedCount;
			locY = locY + moveY * moveSpeedCount;
			
			if(locX > MAX_LOC_X){
				locX = MAX_LOC_X;
			}
			if(locX < MIN_LOC_X){
				locX = MIN_LOC_X;
			}
			if(locY > MAX_LOC_Y){
				locY = MAX_LOC_Y;
			}
			if(locY < MIN_LOC_Y){
				locY = MIN_LOC_Y;
			}
		}

		shotCount = shotCount + shotCountPlus;
		if(shotCount > SHOTCOUNT){
			shotCount = shotCount - SHOTCOUNT;
			
			// sinRad and cosRad come from the last non-stopped calMoveLoc, so a halted enemy fires
			// along its last travel direction.
			gameField.getShot().addShot(team, kakudo, sinRad, cosRad, locX, locY, shotKyori, shotPower);
		}
	}
	
	//アイテムドロップ
	private void dropItem(GameField gameField){
		// The first DropItem whose checkDrop returns an item wins, so at most one item drops,
		// placed at the enemy's center.
		if(dropItemList != null){
			ItemObj itemObj = null;
			for(DropItem dropItem : dropItemList){
				itemObj = dropItem.checkDrop();
				if(itemObj != null){
					break;
				}
			}
			
			if(itemObj != null){
				itemObj.setLocX((int)locX);
				itemObj.setLocY((int)locY);
				gameField.addItem(itemObj);
			}
		}
	}
	
	private void calTarget(){
		// Keeps the previous back-move state so the ramp resets only when a retreat starts.
		isBackMoveOld = isBackMove;
		
		isStopMove = false;
		isBackMove = false;

		// With no target both flags are cleared and kakudoMk keeps its waypoint heading.
		if(targetObj != null){
			
		
			//今の自分の位置からターゲットまでの距離
			int targetKyori = (int)Kakudo.getKyori(locX, locY, targetObj.getX(), targetObj.getY());
			
			//ターゲットが自分の位置からどれだけずれているか
			int calX = targetObj.getX() - (int)locX;
			int calY = targetObj.getY() - (int)locY;
			
			double targetMoveX = targetObj.getMoveX() * targetObj.getMoveSpeedCount();
			double targetMoveY = targetObj.getMoveY() * targetObj.getMoveSpeedCount();
			
			//ターゲットの動きから着弾予測
			calX = (int)(calX  + targetKyori * targetMoveX * 0.2);
			calY = (int)(calY  + targetKyori * targetMoveY * 0.2);
			
			int zanteiKakudoMk = (int)Kakudo.getKakudo(-calX, calY);
			double kakudoSa = kakudo - zanteiKakudoMk;
	
			// Checked in order: with shotKyori 200, back off when facing within 90 degrees and
			// closer than 80, halt within 10 degrees under 100, or within 5 degrees under 160.
			if(kakudoSa > -90 && kakudoSa < 90 
					&& targetKyori < shotKyori * 0.4){
				isBackMove = true;
				kakudoMk = zanteiKakudoMk;
				if(!isBackMoveOld){
					moveSpeedCount = 0;
				}
			}else if(kakudoSa > -10 && kakudoSa < 10 
					&& targetKyori < shotKyori * 0.5){
				isStopMove = true;
				kakudoMk = zanteiKakudoMk;
			}else if(kakudoSa > -5 && kakudoSa < 5 
					&& targetKyori < shotKyori * 0.8){
				isStopMove = true;
				kakudoMk = zanteiKakudoMk;
			}else{
				//精度に応じて狙う角度をランダムにずらす
				int seidoHosei = 1800 / shotSeido;
				kakudoMk = (int)((Math.random() - 0.5) * seidoHosei) + zanteiKakudoMk;
				// Brings the randomized heading back into 0..360.
				if(kakudoMk > 360){
					kakudoMk = kakudoMk - 360;
				}
				if(kakudoMk < 0){
					kakudoMk = kakudoMk + 360;
				}
			}
		
		}
	}
	
	
	private void calMoveLoc(){
		// Halting zeroes movement but leaves sinRad and cosRad unchanged.
		if(isStopMove){
			moveX = 0;
			moveY = 0;
		}else{

			double rad = Kakudo.kakudoToRad(kakudo);
			sinRad = Math.sin(rad);
			cosRad = Math.cos(rad);
			
			// X takes the sine and Y the negated cosine of the heading, the same convention
			// shockMove uses; backing up reverses both.
			moveX = sinRad * moveSpeed;
			
			moveY = -cosRad * moveSpeed;
			if(isBackMove){
				moveX = moveX * -1;
				moveY = moveY * -1;
			}
		}
	}
	
	//ダメージを受ける
	public void damage(float damage){
		this.life = this.life - damage;
		// Life is floored at 0. isDead is set only once, so later hits do not restart the
		// countdown.
		if(life < 0){
			life = 0;
		}
		
		lifeViewCount = 50;
		
		if(this.life <= 0){
			if(!isDead){
				isDead = true;
				deadCount = 30;
			}
		}
	}
	
	//衝突判定
	public void checkShock(GameObj gameObj){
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
		
		// Edges are inclusive, so boxes that only touch count as a collision.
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
				// Each side is pushed away from the other.
				gameObj.shockMove(this);
				this.shockMove(gameObj);
			}
		}
	}

	//ぶつかった場合ずらす
	@Override
	public void shockMove(GameObj gameObj) {
		// Only exactly the Gard class takes the block path; a subclass would be pushed as an
		// ordinary object.
		if(gameObj.getClass().equals(Gard.class)){
			shockMoveBlock((Gard)gameObj);
		}else{
			int tlocX = gameObj.getX();
			int tlocY = gameObj.getY();
			
			int saX = (int)locX - tlocX;
			int saY = (int)locY - tlocY;
			
			// Direction from the other object's center to this one; the step is a full moveSpeed.
			double tkakudo = Kakudo.getKakudo(-saX, saY);
			
			double rad = Kakudo.kakudoToRad(tkakudo);
			double shockSinRad = Math.sin(rad);
			double shockCosRad = Math.cos(rad);
			
			double shockMoveX = shockSinRad * moveSpeed;
			
			double shockMoveY = -shockCosRad * moveSpeed;

			locX = locX + shockMoveX;
			locY = locY + shockMoveY;
		}
	}
	
	//ブロックとぶつかった場合ずらす
	private void shockMoveBlock(Gard gard){
		
		// Up to 5 steps of 0.2 times moveSpeed, stopping as soon as the Gard no longer overlaps.
		for(int i = 0;i < 5;i++){
			int tlocX = gard.getX();
			int tlocY = gard.getY();
			
			int saX = (int)locX - tlocX;
			int saY = (int)locY - tlocY;
			
			double tkakudo = Kakudo.getKakudo(-saX, saY);
			
			double rad = Kakudo.kakudoToRad(tkakudo);
			double shockSinRad = Math.sin(rad);
			double shockCosRad = Math.cos(rad);
			
			double shockMoveX = shockSinRad * (moveSpeed * 0.2);
			
			double shockMoveY = -shockCosRad * (moveSpeed * 0.2);

			locX = locX + shockMoveX;
			locY = locY + shockMoveY;
			
			if(!gard.isShock(this)){
				break;
			}
		}
		// While patrolling, hitting a block adds twice moveSpeed to the waypoint distance, so the
		// next waypoint comes sooner.
		if(targetObj == null){			
			moveLocListPointCount = (int)(moveLocListPointCount + moveSpeed * 2);			
		}
	}
	
	public void setMoveLocList(ArrayList<MoveData> locList){
		this.moveLocList = locList;
		// Starting at -1 lets changeMoveLoc step to entry 0. A null field leaves special entries
		// unresolved until later switches.
		moveLocListPoint = -1;
		changeMoveLoc(null);
	}
	
	private void moveLocListPointCountUp(GameField gameField){

		// The int cast truncates each frame: with a moveSpeed of 2.5 the count goes 2, 4, 6, an
		// effective 2 per frame.
		moveLocListPointCount = (int)(moveLocListPointCount + moveSpeed);
		MoveData moveData = moveLocList.get(moveLocListPoint);
		if(moveLocListPointCount > moveData.kyori){
			moveLocListPointCount = 0;
			changeMoveLoc(gameField);
		}	
	}
	
	//移動データの距離ごとに次の移動先へ向きを変える
	private void changeMoveLoc(GameField gameField){
		moveLocListPoint++;
		// Past the end, the index returns to the last savePoint, or to 0 if there is none.
		if(moveLocList.size() <= moveLocListPoint){
			moveLocListPoint = moveLocListPointReset;
		}	
		
		MoveData moveData = moveLocList.get(moveLocListPoint);
		
		// A plain entry drops any target and heads for its point.
		if(moveData.tokushu.size() == 0){
			targetObj = null;
			
			int calX = moveData.x - (int)locX;
			int calY = moveData.y - (int)locY;
	
			kakudoMk = (int)Kakudo.getKakudo(-calX, calY);
		}else{
			if(gameField != null){
				targetObj = getTokushu(moveData.tokushu,gameField);
				if(targetObj != null){
					//死んでいた場合向きを変えない
					if(targetObj.isDead()){
						//次のものに変更
						changeMoveLoc(gameField);
					}else{
						// isJyouken decides, from the target's position, whether to aim at it now;
						// a dead, missing or rejected target moves on to the next entry
						// recursively.
						if(moveData.isJyouken(targetObj.getX(), targetObj.getY())){
							calTarget();
						}else{
							//次のものに変更
							changeMoveLoc(gameField);
						}
					}
				}else{
					//次のものに変更
					changeMoveLoc(gameField);
				}
			}
		}
	}
	
	/**
	 * Returns the first entry that resolves to an object, or null.
	 */
	private GameObj getTokushu(ArrayList<String> tokushuList,GameField gameField){
		GameObj gameObj = null;
		
		for(String tokushu : tokushuList){
			gameObj = getTokushu(tokushu, gameField);
			if(gameObj != null){
				return gameObj;
			}
		}
		
		return gameObj;
	}
	
	private GameObj getTokushu(String tokushu,GameField gameField){
		GameObj gameObj = null;
    	
    	// savePoint records the current index as the wrap point and resolves to no object.
    	if("savePoint".equals(tokushu)){
    		moveLocListPointReset = moveLocListPoint;
    	}else{
			// Names are looked up in order: player, then enemies, then Gards.
			if(tokushu.equals("player")){
				gameObj = gameField.getPlayer();
			}else{
				EnemyOne e = gameField.getEnemy().getEnemyOne(tokushu);
				if(e != null){
					gameObj = e;
				}else{
					Gard g = gameField.getGard(tokushu);
					if(g != null){
						gameObj = g;
					}
				}
			}
    	}
    	
    	return gameObj;
    }
	
	public int getTeam(){
		return team;
	}
	
	public String getName(){
		return name;
	}
	
	public String getType(){
		return type;
	}

	@Override
	public int getLeft() {
		return (int)locX - (WIDTH / 2);
	}

	@Override
	public int getRight() {
		return (int)locX + (WIDTH / 2);
	}

	@Override
	public int getTop() {
		return (int)locY - (HEIGHT / 2);
	}

	@Override
	public int getBottom() {
		return (int)locY + (HEIGHT / 2);
	}

	@Override
	public int getX() {
		return (int)locX;
	}

	@Override
	public int getY() {
		return (int)locY;
	}
	
	public void setKakudoMk(int kakudo){
		kakudoMk = kakudo;
	}
	
	public double getKakudoMk(){
		return kakudoMk;
	}

	private void setKakudo(double kakudo){
		this.kakudo = kakudo;
	}
	
	@Override
	public double getKakudo(){
		return kakudo;
	}
	
	public double getSinRad(){
		return sinRad;
	}
	
	public double getCosRad(){
		return cosRad;
	}
	
	@Override
	public double getMoveX() {
		return moveX;
	}

	@Override
	public double getMoveY() {
		return moveY;
	}
	
	@Override
	public double getMoveSpeedCount(){
		return moveSpeedCount;
	}

	@Override
	public void setLocX(int locX) {
	}

	@Override
	public void setLocY(int locY) {
	}

	@Override
	public int getWidth() {
		return this.WIDTH;
	}

	@Override
	public int getHeight() {
		return this.HEIGHT;
	}
	
	@Override
	public boolean isDead() {
		return this.isDead;
	}
}
