/*
 * Owns a list of EnemyOne units, tanks and cars on either team. It builds each unit from a level
 * and a stat profile, advances the units, and runs collision checks against another object or
 * between units. move advances every unit first and then flushes the removals queued through
 * remove; draw and drawLife render the units. Image sets are loaded once in the constructor and
 * shared by all units.
 */
package jp.co.renroto.battleTank.gameObj;

import android.content.res.Resources;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import jp.co.renroto.battleTank.CollisionCombination;
import jp.co.renroto.battleTank.ImageAnimation;
import jp.co.renroto.battleTank.R;
import jp.co.renroto.battleTank.RotateImage;

public class Enemy {

	/**
	 * Stat profile codes passed as tankDataType. CAR is routed to addCar, and the other codes pick
	 * a TankData formula.
	 */
	public static int TANKDATA_CAR = 0;
	public static int TANKDATA_NORMAL = 1;
	public static int TANKDATA_ATTACK = 2;
	public static int TANKDATA_DESTROY = 3;
	public static int TANKDATA_TG = 4;

	TankData tankData = new TankData();

	private GameField gameField;

	ArrayList<EnemyOne> enemyList;
	ArrayList<EnemyOne> removeList;
	/**
	 * Vertical offsets handed to RotateImage for the middle and top layers. Every bottom layer
	 * uses 0, and the TG and car top layers have their own values.
	 */
	private int DRAW_HOSEI_Y_T = 6;
	private int DRAW_HOSEI_Y_M = 3;

	private int DRAW_HOSEI_TG_Y_T = 7;
	private int DRAW_HOSEI_TG_Y_M = 4;
	private int DRAW_HOSEI_CAR_Y_T = 4;



	private List<RotateImage> tankImgList0;
	private List<RotateImage> tankImgList1;

	private List<RotateImage> tgImgList1;


	private List<RotateImage> carImgList0;
	private List<RotateImage> carImgList1;
	
	/**
	 * Each image set is a list of three layers added in b, m, t order. The order is the same for
	 * tanks, TG tanks and cars, so EnemyOne.draw always receives the same layout.
	 */
	public Enemy(Resources r, GameField gameField){
		this.gameField = gameField;
		this.enemyList = new ArrayList<EnemyOne>();
		this.removeList = new ArrayList<EnemyOne>();
		ImageAnimation imga_t0 = new ImageAnimation();
		imga_t0.addImage(r, R.drawable.tank_1_t, -11, -32, 1);
		RotateImage img_t0 = new RotateImage(imga_t0, 0, DRAW_HOSEI_Y_T);
		ImageAnimation imga_m0 = new ImageAnimation();
		imga_m0.addImage(r, R.drawable.tank_1_m, -16, -20, 1);
		RotateImage img_m0 = new RotateImage(imga_m0, 0, DRAW_HOSEI_Y_M);
		ImageAnimation imga_b0 = new ImageAnimation();
		imga_b0.addImage(r, R.drawable.tank_1_b, -16, -20, 1);        
		RotateImage img_b0 = new RotateImage(imga_b0, 0, 0);		
		this.tankImgList0 = new ArrayList<RotateImage>();
		tankImgList0.add(img_b0);
		tankImgList0.add(img_m0);
		tankImgList0.add(img_t0);
		
		ImageAnimation imga_t = new ImageAnimation();
		imga_t.addImage(r, R.drawable.tank_2_t, -11, -32, 1);
		RotateImage img_t = new RotateImage(imga_t, 0, DRAW_HOSEI_Y_T);
		ImageAnimation imga_m = new ImageAnimation();
		imga_m.addImage(r, R.drawable.tank_2_m, -16, -20, 1);
		RotateImage img_m = new RotateImage(imga_m, 0, DRAW_HOSEI_Y_M);
		ImageAnimation imga_b = new ImageAnimation();
		imga_b.addImage(r, R.drawable.tank_2_b, -16, -20, 1);        
		RotateImage img_b = new RotateImage(imga_b, 0, 0);		
		this.tankImgList1 = new ArrayList<RotateImage>();
		tankImgList1.add(img_b);
		tankImgList1.add(img_m);
		tankImgList1.add(img_t);

		ImageAnimation tg_imga_t = new ImageAnimation();
		tg_imga_t.addImage(r, R.drawable.tg_2_t, -11, -30, 1);
		RotateImage tg_img_t = new RotateImage(tg_imga_t, 0, DRAW_HOSEI_TG_Y_T);
		ImageAnimation tg_imga_m = new ImageAnimation();
		tg_imga_m.addImage(r, R.drawable.tg_2_m, -17, -23, 1);
		RotateImage tg_img_m = new RotateImage(tg_imga_m, 0, DRAW_HOSEI_TG_Y_M);
		ImageAnimation tg_imga_b = new ImageAnimation();
		tg_imga_b.addImage(r, R.drawable.tg_2_b, -16, -22, 1);
		RotateImage tg_img_b = new RotateImage(tg_imga_b, 0, 0);
		this.tgImgList1 = new ArrayList<RotateImage>();
		tgImgList1.add(tg_img_b);
		tgImgList1.add(tg_img_m);
		tgImgList1.add(tg_img_t);

		ImageAnimation cimga_t0 = new ImageAnimation();
		cimga_t0.addImage(r, R.drawable.car_1_t, -6, -8, 1);
		RotateImage cimg_t0 = new RotateImage(cimga_t0, 0, DRAW_HOSEI_CAR_Y_T);
		ImageAnimation cimga_m0 = new ImageAnimation();
		cimga_m0.addImage(r, R.drawable.car_1_m, -14, -16, 1);
		RotateImage cimg_m0 = new RotateImage(cimga_m0, 0, DRAW_HOSEI_Y_M);
		ImageAnimation cimga_b0 = new ImageAnimation();
		cimga_b0.addImage(r, R.drawable.car_1_b, -14, -16, 1);
		RotateImage cimg_b0 = new RotateImage(cimga_b0, 0, 0);		
		this.carImgList0 = new ArrayList<RotateImage>();
		carImgList0.add(cimg_b0);
		carImgList0.add(cimg_m0);
		carImgList0.add(cimg_t0);
		
		ImageAnimation cimga_t = new ImageAnimation();
		cimga_t.addImage(r, R.drawable.car_2_t, -6, -8, 1);
		RotateImage cimg_t = new RotateImage(cimga_t, 0, DRAW_HOSEI_CAR_Y_T);
		ImageAnimation cimga_m = new ImageAnimation();
		cimga_m.addImage(r, R.drawable.car_2_m, -14, -16, 1);
		RotateImage cimg_m = new RotateImage(cimga_m, 0, DRAW_HOSEI_Y_M);
		ImageAnimation cimga_b = new ImageAnimation();
		cimga_b.addImage(r, R.drawable.car_2_b, -14, -16, 1);
		RotateImage cimg_b = new RotateImage(cimga_b, 0, 0);		
		this.carImgList1 = new ArrayList<RotateImage>();
		carImgList1.add(cimg_b);
		carImgList1.add(cimg_m);
		carImgList1.add(cimg_t);
	}
	
	/**
	 * Drops every unit and every queued removal without calling removeEnemy on them.
	 */
	public void reset(){
		this.enemyList = new ArrayList<EnemyOne>();
		this.removeList = new ArrayList<EnemyOne>();
		
	}

	public void addTank(int team, Gard gard, String name, int locX, int locY, int kakudo, ArrayList<MoveData> moveList, int tankLv, int tankDataType, List<DropItem> dropItemList){
		if(tankDataType == TANKDATA_CAR){
			addCar(team, gard, name, locX, locY, kakudo, moveList, tankLv, tankDataType, dropItemList);
			return;
		}
		int width = 32;
		int height = 41;
		String tankImgType = EnemyOne.TYPE_TANK ;
		// TG tanks get a larger size (35 by 46 instead of 32 by 41) and their own image type, but
		// their stats still come from TankData.
		if(tankDataType == TANKDATA_TG) {
			width = 35;
			height = 46;
			tankImgType = EnemyOne.TYPE_TG_TANK;
		}
		
		// A tankDataType that matches no profile leaves TankData at its defaults, such as life
		// 400.
		TankData data = new TankData(tankLv, tankDataType);
		EnemyOne one = new EnemyOne(this, gameField, team, gard, name, tankImgType, width, height, data.life, locX, locY, kakudo, data.shotCountPlus, data.shotKyori, data.shotPower, data.shotSeido, data.turnSpeed, data.moveSpeed, dropItemList);
		one.setMoveLocList(moveList);
		enemyList.add(one);
	}

	public void addCar(int team, Gard gard, String name, int locX, int locY, int kakudo, ArrayList<MoveData> locList, int tankLv, int tankDataType, List<DropItem> dropItemList){
		int width = 28;
		int height = 32;
		// Only life, shotCountPlus and shotPower scale with level here. For example, level 2 gives
		// life 160, shotCountPlus 120 and shotPower 12.
		int life = tankLv * 10 + 140;
		int shotCountPlus = tankLv * 10 + 100;
		int shotKyori = 200;
		int shotPower = tankLv * 2 + 8;
		int shotSeido = 20;
		int turnSpeed = 4;
		int moveSpeed = 4;
		EnemyOne one = new EnemyOne(this, gameField, team, gard, name, EnemyOne.TYPE_CAR, width, height, life, locX, locY, kakudo, shotCountPlus, shotKyori, shotPower, shotSeido, turnSpeed, moveSpeed, dropItemList);
		one.setMoveLocList(locList);
		enemyList.add(one);
	}
	
	public void remove(EnemyOne one){
		// Only queues the unit. It stays in enemyList until the removal pass of the next move
		// call.
		removeList.add(one);
	}

	public void move(GameField gameField){
		// All units move before any removal, so remove can be called while this loop runs without
		// changing the list being iterated.
		for(EnemyOne one : enemyList){
			one.move(gameField);
		}
		for(EnemyOne one : removeList){
			// removeEnemy runs before the unit leaves the list. Clearing afterwards keeps a unit
			// from being processed again on the next call.
			one.removeEnemy();
			enemyList.remove(one);
		}
		removeList.clear();
	}
	
	/**
	 * Only the player's and the enemy's teams are drawn. The player's team has no TG images, so a
	 * TG tank on that team is not drawn.
	 */
	public void draw(Canvas canvas, int viewX, int viewY) {
		// Player units use the 0 lists and enemy units the 1 lists. A unit whose type matches no
		// branch is skipped.
		for(EnemyOne one : enemyList){
			if(one.getTeam() == GameField.PLAYER_TEAM){
				if(one.getType().equals(EnemyOne.TYPE_TANK)){
					one.draw(canvas, gameField, viewX, viewY, tankImgList0);
				} else if(one.getType().equals(EnemyOne.TYPE_CAR)){
					one.draw(canvas, gameField, viewX, viewY, carImgList0);
				}
			} else 	if(one.getTeam() == GameField.ENEMY_TEAM){
				if(one.getType().equals(EnemyOne.TYPE_TANK)){
					one.draw(canvas, gameField, viewX, viewY, tankImgList1);
				} else if(one.getType().equals(EnemyOne.TYPE_CAR)){
					one.draw(canvas, gameField, viewX, viewY, carImgList1);
				} else if(one.getType().equals(EnemyOne.TYPE_TG_TANK)){
					one.draw(canvas, gameField, viewX, viewY, tgImgList1);
				}
			}
		}
	}

	public void drawLife(Canvas canvas, int viewX, int viewY) {
		// Unlike draw, this draws life for every unit, whatever its team or type.
		for(EnemyOne one : enemyList){
			one.drawLife(canvas, gameField, viewX, viewY);
		}
	}

	public void checkShock(GameObj obj) {
		for(EnemyOne one : enemyList){
			one.checkShock(obj);
		}
	}
	public void checkShockComb() {
		CollisionCombination<EnemyOne> combination = new CollisionCombination<EnemyOne>();
		// Checks each combination's first two entries once, calling checkShock only on the first
		// with the second as the argument.
		List<List<EnemyOne>> combList = combination.getCombinations(enemyList);
		for(List<EnemyOne> data : combList){
			data.get(0).checkShock(data.get(1));
		}
	}


	/**
	 * Returns the live list itself, so callers that modify it change what move and draw see.
	 */
	public ArrayList<EnemyOne> getEnemyList () {
		return enemyList;
	}
	public EnemyOne getEnemyOne(String name){
		EnemyOne ret = null;
		for(EnemyOne one : enemyList){
			// Returns the first unit with a matching name, or null. A null name throws
			// NullPointerException here.
			if(name.equals(one.getName())){
				ret = one;
				break;
			}
		}
		return ret;
	}

	/**
	 * Inner class, so it can read the outer TANKDATA codes. The field values are defaults, kept
	 * when the no-argument constructor is used or no profile matches.
	 */
	public class TankData {
		public int life = 400;
		public int shotCountPlus = 200;
		public int shotKyori = 200;
		public float shotPower = 15f;
		public int shotSeido = 20;
		public float turnSpeed = 3f;
		public float moveSpeed = 3f;
		public TankData(){

		}
		public TankData(int lv, int subType){
			if(subType == TANKDATA_NORMAL){
				normal(lv);
			} else if(subType == TANKDATA_ATTACK){
				attack(lv);
			} else if(subType == TANKDATA_DESTROY){
				destroy(lv);
			} else if(subType == TANKDATA_TG){
				tgTank(lv);
			}
		}

		/**
		 * Level 2 gives life 330, shotCountPlus 280 (at its cap), shotKyori 210 (at its cap),
		 * shotPower 21, shotSeido 20, turnSpeed about 3.3 and moveSpeed about 3.2.
		 */
		public void normal(int lv){
			life = lv * 40 + 250;
			shotCountPlus = lv * 40 + 200;
			if(shotCountPlus > 280) shotCountPlus = 280;
			shotKyori = lv * 10 + 190;
			if(shotKyori > 210) shotKyori = 210;
			shotPower = 18f + lv * 1.5f;
			shotSeido = lv * 5 + 10;
			turnSpeed = lv * 0.15f + 3f;
			moveSpeed = lv * 0.1f + 3f;
		}

		/**
		 * Compared with normal, life grows slower and shotCountPlus and shotPower grow faster.
		 * Level 2 gives life 290, shotCountPlus 300 (at its cap) and shotPower 22.
		 */
		public void attack(int lv){
			life = lv * 20 + 250;
			shotCountPlus = lv * 50 + 200;
			if(shotCountPlus > 300) shotCountPlus = 300;
			shotKyori = lv * 10 + 190;
			if(shotKyori > 210) shotKyori = 210;
			shotPower = 18f + lv * 2f;
			shotSeido = lv * 5 + 10;
			turnSpeed = lv * 0.15f + 3f;
			moveSpeed = lv * 0.1f + 3f;
		}

		/**
		 * Caps are lower than in normal, while shotPower rises fastest. At level 2, shotCountPlus
		 * 260 and shotKyori 200 are both at their caps, and shotPower reaches 26.
		 */
		public void destroy(int lv){
			life = lv * 30 + 250;
			shotCountPlus = lv * 30 + 200;
			if(shotCountPlus > 260) shotCountPlus = 260;
			shotKyori = lv * 5 + 190;
			if(shotKyori > 200) shotKyori = 200;
			shotPower = lv * 4 + 18;
			shotSeido = lv * 5 + 10;
			turnSpeed = lv * 0.1f + 3f;
			moveSpeed = lv * 0.1f + 3f;
		}

		/**
		 * Uses the same caps and shotPower formula as destroy, but with a much higher base life
		 * and lower turnSpeed and moveSpeed. Level 1 gives life 630, turnSpeed 2.06 and moveSpeed
		 * 2.06.
		 */
		public void tgTank(int lv){
			life = lv * 30 + 600;
			shotCountPlus = lv * 30 + 200;
			if(shotCountPlus > 260) shotCountPlus = 260;
			shotKyori = lv * 5 + 190;
			if(shotKyori > 200) shotKyori = 200;
			shotPower = lv * 4 + 18;
			shotSeido = lv * 5 + 10;
			turnSpeed = lv * 0.06f + 2f;
			moveSpeed = lv * 0.06f + 2f;
		}


	}

}
