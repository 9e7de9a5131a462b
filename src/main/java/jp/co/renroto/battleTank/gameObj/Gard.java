/*
 * Models a fixed map object, either a base that spawns tanks or a block or tree that only soaks
 * damage, with a life value, a 35 by 35 box and a rotating list of tank templates. createGard
 * chooses the image, spawn list, tank cap and head-start points from gardType. Each tick move()
 * adds addCreatePoint to createPoint and calls addTank once the total passes maxCreatePoint;
 * addTank builds a route with MoveLoc and passes it to gameField.getEnemy().addTank. Lethal
 * damage() starts a 30-tick countdown that move() runs down before removing the object and
 * dropping its item. addTank raises enemyCount and only removeEnemy lowers it, so spawning halts
 * at the cap until removeEnemy is called.
 */
package jp.co.renroto.battleTank.gameObj;

import android.graphics.Canvas;

import java.util.ArrayList;

import jp.co.renroto.battleTank.HoseiImage;
import jp.co.renroto.battleTank.ImageManager;
import jp.co.renroto.battleTank.Loc;

/**
 * Implements GameObj so the field can draw, collide and damage it like a tank, but every movement
 * getter returns 0 and every position setter is empty.
 */
public class Gard implements GameObj {
	/**
	 * These codes are public, static and not final, and gardType is compared against them with ==,
	 * so changing one at runtime changes which branch createGard takes.
	 */
	public static int TYPE_CAR = 10;
	public static int TYPE_DEFENSIVE = 20;
	public static int TYPE_AGGRESSIVE = 21;
	public static int TYPE_DESTROY = 22;

	/**
	 * Stage codes each select one spawn layout in createGard; a gardType that matches no branch
	 * leaves createList empty, so move() never charges points for it.
	 */
	public static int TYPE_STAGE1_PC = 1001;
	public static int TYPE_STAGE1_AT = 1002;
	public static int TYPE_STAGE2_PC = 2001;
	public static int TYPE_STAGE2_AT = 2002;
	public static int TYPE_STAGE2_CAR = 2003;
	public static int TYPE_STAGE3_AT1 = 3001;
	public static int TYPE_STAGE3_AT2 = 3002;
	public static int TYPE_STAGE3_AT3 = 3003;
	public static int TYPE_STAGE3_PC1 = 3004;
	public static int TYPE_STAGE3_PC2 = 3005;
	public static int TYPE_STAGE4_AT1 = 4001;
	public static int TYPE_STAGE4_AT2 = 4002;
	public static int TYPE_STAGE4_AT3 = 4003;
	public static int TYPE_STAGE4_PC1 = 4004;
	public static int TYPE_STAGE4_PC2 = 4005;
	public static int TYPE_STAGE5_AT1 = 5001;
	public static int TYPE_STAGE5_AT2 = 5002;
	public static int TYPE_STAGE5_AT3 = 5003;
	public static int TYPE_STAGE5_PC1 = 5004;
	public static int TYPE_STAGE5_PC2 = 5005;

	/**
	 * Block and tree types get a spawn list that stays empty, lower life and addCreatePoint 0, so
	 * they never spawn.
	 */
	public static int TYPE_BLOCK = 101;
	public static int TYPE_TREE = 102;

	private int team;

	private GameField gameField;

	/**
	 * Halved with integer division in the edge getters, so the box spans locX-17 to locX+17 rather
	 * than a full 35 pixels.
	 */
	private int width = 35;
	private int height = 35;

	private int locX, locY;
	/**
	 * Compared with team only to choose the block image.
	 */
	private int PLAYER_TEAM = 0;
	private int ENEMY_TEAM = 1;

	private String name;

	/**
	 * Drives maxLife, addCreatePoint and the level passed to every spawned tank.
	 */
	private int lv = 1;

	private float maxLife;
	private float life;

	private boolean isDead = false;
	/**
	 * Set to 30 on death; move() counts it down to removal and draw() uses it for the blinking
	 * effect.
	 */
	private int deadCount = 0;

	/**
	 * Set to 50 by damage() and decremented by every drawLife call, so the life bar shows for 50
	 * draws after the latest hit.
	 */
	private int lifeViewCount = 0;
	private HoseiImage drawImg;

	/**
	 * Cap on live spawned tanks compared with enemyCount; 2 unless a stage type raises it to 3.
	 */
	private int maxEnemy;
	private int enemyCount = 0;

	/**
	 * Spawning needs createPoint strictly above 5000. At lv 1 addCreatePoint is 8, so from 0 the
	 * first tank comes on tick 626 (8 x 626 = 5008), while a type preset to 3000 needs 251 ticks.
	 */
	private int maxCreatePoint = 5000;
	private int addCreatePoint;
	private int createPoint = 0;

	public int gardType = 0;

	/**
	 * Index of the next template in createList; addTank wraps it to 0 past the end.
	 */
	private int createListCount = 0;

	private ArrayList<CreateTankData> createList;

	/**
	 * May be null, in which case nothing is dropped when the object is removed.
	 */
	private ItemObj itemObj;

	/**
	 * Passes an empty target list, so this form suits only types that read no target such as
	 * TYPE_BLOCK and TYPE_TREE; stage types call targetList.get and would throw
	 * IndexOutOfBoundsException.
	 */
	public Gard(GameField gameField, int team, int lv, String name, int locX,
			int locY, int gardType) {
		createGard(gameField, team, lv, name, locX, locY, gardType, null,
				new ArrayList<Loc>(), 0, 0);
	}

	public Gard(GameField gameField, int team, int lv, String name, int locX,
			int locY, int gardType, ItemObj itemObj) {
		createGard(gameField, team, lv, name, locX, locY, gardType, itemObj,
				new ArrayList<Loc>(), 0, 0);
	}

	/**
	 * Uses targetNum for both indices; only TYPE_STAGE3_AT2 reads the second index, so for it both
	 * routes aim at the same location.
	 */
	public Gard(GameField gameField, int team, int lv, String name, int locX,
			int locY, int gardType, ItemObj itemObj, ArrayList<Loc> targetList,
			int targetNum) {
		createGard(gameField, team, lv, name, locX, locY, gardType, itemObj,
				targetList, targetNum, targetNum);
	}

	public Gard(GameField gameField, int team, int lv, String name, int locX,
			int locY, int gardType, ItemObj itemObj, ArrayList<Loc> targetList,
			int targetNum1, int targetNum2) {
		createGard(gameField, team, lv, name, locX, locY, gardType, itemObj,
				targetList, targetNum1, targetNum2);
	}

	/**
	 * Sets shared defaults first, then the matching type block overrides spawn list, image, cap,
	 * points or life. Life is lv * 100 + 700, so lv 3 gives 1000; addCreatePoint is (int)(lv *
	 * 0.5) + 8, so lv 3 gives 9.
	 */
	private void createGard(GameField gameField, int team, int lv, String name, int locX,
			int locY, int gardType, ItemObj itemObj, ArrayList<Loc> targetList, int targetNum, int targetNum2) {
		this.gameField = gameField;
		this.team = team;
		this.lv = lv;
		this.name = name;

		this.locX = locX;
		this.locY = locY;

		this.maxLife = lv * 100 + 700;
		this.life = maxLife;

		maxEnemy = 2;
		addCreatePoint = (int) (lv * 0.5) + 8;

		this.gardType = gardType;

		this.itemObj = itemObj;

		createList = new ArrayList<CreateTankData>();

		// addTank takes templates in insertion order and cycles, so the order of the add calls is
		// the spawn order.
		if (gardType == TYPE_STAGE1_PC) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, null, CreateTankData.MOVE_TYPE_GARD_L,
					150, "car1", "car2", "gard1_tank1"));
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_STAGE1_AT, 180, targetLoc, "gard1",
					"gard1_tank1", "gard1_car1"));
			drawImg = ImageManager.gard0_1;
		}
		if (gardType == TYPE_STAGE1_AT) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_STAGE1_AT, 160, targetLoc,
					"gardPc", "player", "gardPc_car1"));
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL, DropItem.getNormalDrop(gameField,
							25), CreateTankData.MOVE_TYPE_GARD_R, 160,
					"gardPc_tank1", "player", "gardPc_car1"));
			drawImg = ImageManager.gard1_1;
		}
		if (gardType == TYPE_STAGE2_PC) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, null, CreateTankData.MOVE_TYPE_GARD_L,
					150, "gard2_car1", "gard2_car2", "gard1_tank1"));
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_STAGE2_AT, 180, targetLoc, "gard1",
					"gard1_tank2", "gard1_tank1"));
			drawImg = ImageManager.gard0_1;
		}
		if (gardType == TYPE_STAGE2_AT) {
			Loc targetLoc = targetList.get(targetNum);
			// The attack tank is added only when the chosen target slot holds a non-null Loc;
			// otherwise the list has the single normal tank and every spawn uses it.
			if (targetLoc != null) {
				createList.add(new CreateTankData(name + "_tank1",
						Enemy.TANKDATA_ATTACK, DropItem.getNormalDrop(
								gameField, 25),
						CreateTankData.MOVE_TYPE_STAGE1_AT, 180, targetLoc,
						"gardPc", "player"));
			}
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_NORMAL, DropItem.getNormalDrop(gameField,
							20), CreateTankData.MOVE_TYPE_GARD_R, 160,
					"gardPc_tank1", "player", "gardPc_car1"));
			drawImg = ImageManager.gard1_1;
		}
		if (gardType == TYPE_STAGE2_CAR) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_GARD_L, 150, "player",
					"gardPc_car1", "gardPc_car2"));
			createList.add(new CreateTankData(name + "_car2",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_STAGE1_AT, 250, targetLoc,
					"gardPc", "player"));
			// Recomputed with +10, so at lv 1 this base charges 10 points per tick instead of 8
			// and spawns sooner.
			addCreatePoint = (int) (lv * 0.5) + 10;
			drawImg = ImageManager.gard1_2;
		}
		if (gardType == TYPE_STAGE3_AT1) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_DESTROY, DropItem.getNormalDrop(gameField,
							25), CreateTankData.MOVE_TYPE_STAGE3_AT1, 180,
					targetLoc, "gardPc1", "player", "gardPc1_car1"));
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_GARD_R, 180, targetLoc,
					"gardPc1_tank1", "player"));
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_NORMAL, DropItem.getNormalDrop(gameField,
							15), CreateTankData.MOVE_TYPE_GARD_R, 160,
					"gardPc1_tank1", "player", "gardPc1_car1"));
			drawImg = ImageManager.gard1_1;
			// A preset createPoint gives the first spawn a head start; the surplus logic in
			// addTank then takes over.
			createPoint = 3000;
		}
		if (gardType == TYPE_STAGE3_AT2) {
			Loc targetLoc1 = targetList.get(targetNum);
			// Second route target, read from a separate index so two templates of this base can
			// head to different places.
			Loc targetLoc2 = targetList.get(targetNum2);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL,
					DropItem.getNormalDrop(gameField, 15),
					CreateTankData.MOVE_TYPE_GARD_R, 160, "gardPc_tank1",
					"player", "gardPc1_tank1"));
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_ATTACK, DropItem.getNormalDrop(gameField,
							20), CreateTankData.MOVE_TYPE_STAGE3_AT2, 160,
					targetLoc1, "gardPc1", "player", "gardPc1_car1"));
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_STAGE3_AT2, 150, targetLoc2,
					"gardPc2", "gardPc2_tank1", "gardPc2_tank2"));
			drawImg = ImageManager.gard1_2;
			// Three entries with maxEnemy 3 allow one tank from each template alive at once.
			maxEnemy = 3;
			createPoint = 2000;
		}
		if (gardType == TYPE_STAGE3_AT3) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_NORMAL,
					DropItem.getNormalDrop(gameField, 15),
					CreateTankData.MOVE_TYPE_GARD_R, 160, "gardPc1_tank1",
					"player", "gardPc1_car1"));
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_DESTROY, DropItem.getNormalDrop(gameField,
							20), CreateTankData.MOVE_TYPE_STAGE3_AT3, 180,
					targetLoc, "gardPc2", "player", "gardPc2_tank1"));
			drawImg = ImageManager.gard1_1;
			createPoint = 4500;
		}
		if (gardType == TYPE_STAGE3_PC1) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_GARD_L, 150, "gard2_tank1",
					"gard1_tank1", "gard2_tank2"));
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_STAGE3_AT1, 180, targetLoc,
					"gard1", "gard1_tank2", "gard1_tank1"));
			drawImg = ImageManager.gard0_1;
			maxEnemy = 3;
			createPoint = 2000;
		}
		if (gardType == TYPE_STAGE3_PC2) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, null, CreateTankData.MOVE_TYPE_GARD_L,
					150, "gard1_tank1", "gard2_tank1"));
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_STAGE3_AT3, 180, targetLoc,
					"gard3", "gard3_tank2", "gard3_tank1"));
			drawImg = ImageManager.gard0_2;
			createPoint = 4000;
		}
		if (gardType == TYPE_STAGE4_AT1) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_DESTROY, DropItem.getNormalDrop(gameField,
							13), CreateTankData.MOVE_TYPE_STAGE4_AT1, 180,
					targetLoc, "gardPc2", "gardPc2_tank1", "player"));
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_GARD_R, 180, targetLoc,
					"gardPc2_tank1", "player"));
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_NORMAL, DropItem.getNormalDrop(gameField,
							13), CreateTankData.MOVE_TYPE_GARD_R, 160,
					"gardPc2_tank1", "player", "gardPc2_car1"));
			drawImg = ImageManager.gard1_1;
			maxEnemy = 3;
			createPoint = 3000;
		}
		if (gardType == TYPE_STAGE4_AT2) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL,
					DropItem.getNormalDrop(gameField, 13),
					CreateTankData.MOVE_TYPE_STAGE4_AT2, 180, targetLoc,
					"gardPc2", "player", "gardPc2_car1"));
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_GARD_R, 180, targetLoc,
					"gardPc2_tank1", "player"));
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_NORMAL, DropItem.getNormalDrop(gameField,
							13), CreateTankData.MOVE_TYPE_GARD_R, 160,
					"player", "gardPc2_tank1", "gardPc2_car1"));
			drawImg = ImageManager.gard1_2;
			maxEnemy = 3;
			createPoint = 2500;
		}
		if (gardType == TYPE_STAGE4_AT3) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_ATTACK, DropItem.getNormalDrop(gameField,
							13), CreateTankData.MOVE_TYPE_STAGE4_AT3, 180,
					targetLoc, "player", "gardPc1", "gardPc1_car1"));
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_NORMAL, DropItem.getNormalDrop(gameField,
							13), CreateTankData.MOVE_TYPE_GARD_R, 180,
					targetLoc, "gardPc1_tank1", "player"));
			createList.add(new CreateTankData(name + "_car2",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_GARD_R, 160, "gardPc1_tank1",
					"player", "gardPc1_car1"));
			drawImg = ImageManager.gard1_1;
			createPoint = 3500;
		}
		if (gardType == TYPE_STAGE4_PC1) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_STAGE4_AT3, 150, targetLoc,
					"gard3_tank1", "gard3_tank1", "gard3"));
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_GARD_L, 180, targetLoc, "gard3",
					"gard3_car1", "gard3_tank1"));
			drawImg = ImageManager.gard0_1;
			maxEnemy = 3;
			createPoint = 2000;
		}
		if (gardType == TYPE_STAGE4_PC2) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, null, CreateTankData.MOVE_TYPE_GARD_L,
					150, "gard2_tank1", "gard2"));
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_STAGE4_AT3, 180, targetLoc,
					"gard2", "gard2_tank2", "gard2_car1"));
			drawImg = ImageManager.gard0_2;
			createPoint = 4000;
		}
		if (gardType == TYPE_STAGE5_AT1) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_DESTROY, DropItem.getNormalDrop(gameField,
							13), CreateTankData.MOVE_TYPE_STAGE5_AT1, 180,
					targetLoc, "gardPc1", "gardPc1_tank1", "player"));
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_GARD_R, 180, targetLoc,
					"gardPc1_tank1", "player"));
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_NORMAL, DropItem.getNormalDrop(gameField,
							13), CreateTankData.MOVE_TYPE_GARD_R, 160,
					"gardPc1_tank1", "player", "gardPc2_tank1"));
			drawImg = ImageManager.gard1_1;
			maxEnemy = 3;
			createPoint = 3000;
		}
		if (gardType == TYPE_STAGE5_AT2) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL,
					DropItem.getNormalDrop(gameField, 13),
					CreateTankData.MOVE_TYPE_STAGE5_AT2, 180, targetLoc,
					"gardPc2", "player", "gardPc2_car1"));
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_GARD_R, 180, targetLoc,
					"gardPc2_tank1", "player"));
			createList.add(new CreateTankData(name + "_tank2",
					Enemy.TANKDATA_NORMAL, DropItem.getNormalDrop(gameField,
							13), CreateTankData.MOVE_TYPE_GARD_R, 160,
					"player", "gardPc2_tank1", "gardPc2_car1"));
			drawImg = ImageManager.gard1_2;
			createPoint = 2500;
		}
		if (gardType == TYPE_STAGE5_AT3) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL,
					DropItem.getNormalDrop(gameField, 13),
					CreateTankData.MOVE_TYPE_GARD_R, 180, targetLoc,
					"gardPc1_tank1", "gardPc2_tank1", "player"));
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, DropItem.getNormalDrop(gameField, 5),
					CreateTankData.MOVE_TYPE_GARD_R, 160, "gardPc1_tank1",
					"player", "gardPc1_car1"));
			drawImg = ImageManager.gard1_1;
			maxEnemy = 3;
			createPoint = 3500;
		}
		if (gardType == TYPE_STAGE5_PC1) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_STAGE5_AT3, 150, targetLoc,
					"gard3_tank1", "gard3", "gard1"));
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_GARD_L, 180, targetLoc, "gard3",
					"gard3_car1", "gard3_tank1"));
			drawImg = ImageManager.gard0_1;
			createPoint = 2000;
		}
		if (gardType == TYPE_STAGE5_PC2) {
			Loc targetLoc = targetList.get(targetNum);
			createList.add(new CreateTankData(name + "_car1",
					Enemy.TANKDATA_CAR, null, CreateTankData.MOVE_TYPE_GARD_L,
					150, "gard2_tank1", "gard3"));
			createList.add(new CreateTankData(name + "_tank1",
					Enemy.TANKDATA_NORMAL, null,
					CreateTankData.MOVE_TYPE_STAGE5_AT3, 180, targetLoc,
					"gard3", "gard3_tank1", "gard2"));
			drawImg = ImageManager.gard0_2;
			createPoint = 4000;
		}
		// Team 0 and 1 each pick a block image; any other team sets neither. Life is lv * 100 +
		// 200, so lv 1 gives 300.
		if (gardType == TYPE_BLOCK) {
			if (team == PLAYER_TEAM) {
				drawImg = ImageManager.block0_1;
			}
			if (team == ENEMY_TEAM) {
				drawImg = ImageManager.block1_1;
			}
			maxLife = lv * 100 + 200;
			life = maxLife;
			addCreatePoint = 0;
		}
		// Same for every team; lv 1 gives 250 life.
		if (gardType == TYPE_TREE) {
			drawImg = ImageManager.tree;
			maxLife = lv * 100 + 150;
			life = maxLife;
			addCreatePoint = 0;
		}
	}

	/**
	 * Axis-aligned overlap test of the object box against the screen rectangle at the field's
	 * scroll position; boxes that only touch an edge still count as visible.
	 */
	private boolean isDraw(GameField gameField) {
		int gamenLeft = (int) gameField.getLocX();
		int gamenTop = (int) gameField.getLocY();
		int gamenRight = gamenLeft + gameField.GAMEN_W;
		int gamenBottom = gamenTop + gameField.GAMEN_H;

		if (gamenLeft > getRight()) {
			return false;
		}
		if (gamenRight < getLeft()) {
			return false;
		}
		if (gamenTop > getBottom()) {
			return false;
		}
		if (gamenBottom < getTop()) {
			return false;
		}
		return true;
	}

	public void draw(Canvas canvas, int viewX, int viewY) {
		if (isDraw(gameField)) {
			// Hides the object on two ticks of every six: deadCount 30 gives 30 % 6 = 0, so it is
			// hidden, and 29 gives 5, so it is shown. On the last tick, -1 % 6 is -1, so it is
			// hidden as well.
			if (isDead) {
				if (deadCount % 6 < 2) {
					// 何も描写しない
				} else {
					drawImg.draw(canvas, viewX, viewY, locX, locY);

				}
			} else {
				drawImg.draw(canvas, viewX, viewY, locX, locY);
			}
		}
	}

	/**
	 * Post-decrement means that after damage() sets 50 the bar shows for exactly 50 calls; the
	 * counter then keeps falling below zero, which stays hidden.
	 */
	public void drawLife(Canvas canvas, int viewX, int viewY) {
		if (lifeViewCount-- > 0) {
			if (isDraw(gameField)) {
				// Converts world coordinates to screen coordinates by subtracting the view origin.
				Life.drawLife(canvas, (int) life, (int) maxLife, locX - viewX,
						locY - viewY);
			}
		}
	}

	/**
	 * Per-tick update. A dead base counts down. A live base gains spawn points only while it is
	 * under its tank cap and has something to spawn.
	 */
	public void move() {
		// Removal happens when deadCount drops below 0, so 31 ticks after death; the item drops
		// after the object leaves the field list.
		if (isDead) {
			deadCount--;
			if (deadCount < 0) {
				gameField.removeGard(this);
				dropItem();
			}
		} else {
			// No points build up while the cap is reached or the spawn list is empty. After a tank
			// is removed, charging starts again from the current createPoint.
			if (maxEnemy > enemyCount && !createList.isEmpty()) {
				createPoint += addCreatePoint;
				// Strictly greater, so exactly 5000 does not spawn; addTank subtracts 5000 and
				// keeps the surplus.
				if (maxCreatePoint < createPoint) {
					addTank();
				}
			}
		}
	}

	/**
	 * Places the single held item at this object's centre before adding it to the field, so it
	 * appears where the base stood.
	 */
	private void dropItem() {
		if (itemObj != null) {
			itemObj.setLocX(locX);
			itemObj.setLocY(locY);
			gameField.addItem(itemObj);
		}
	}

	/**
	 * Subtracting rather than zeroing keeps the surplus: 5008 becomes 8 for the next cycle.
	 */
	private void addTank() {
		createPoint -= maxCreatePoint;
		CreateTankData ctankData = createList.get(createListCount);
		int addTankType = ctankData.enemyTankData;
		createListCount++;
		// Wraps the index; with three templates spawns go 0, 1, 2, 0.
		if (createList.size() <= createListCount) {
			createListCount = 0;
		}
		// Stays null if the template's moveType matches none of the branches below, and the null
		// is passed to the spawn call unchanged.
		ArrayList<MoveData> moveList = null;
		// GARD_L and GARD_R routes are built around the base's own position, while every later
		// branch reads the template's targetLoc instead.
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_GARD_L) {
			moveList = MoveLoc.getMoveLocListGardEnemyL(ctankData.targetNameList,
					locX, locY, ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_GARD_R) {
			moveList = MoveLoc.getMoveLocListGardEnemyR(ctankData.targetNameList,
					locX, locY, ctankData.moveR);
		}
		// Uses the same left-route builder as GARD_L but centred on targetLoc instead of on the
		// base.
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_TARGET_LOC) {
			moveList = MoveLoc.getMoveLocListGardEnemyL(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}

		// Stage route builders each read targetLoc.x and .y, so a template with one of these move
		// types must have been built with a target location.
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE1_AT) {
			moveList = MoveLoc.getMoveLocListStage1At(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE2_AT) {
			moveList = MoveLoc.getMoveLocListStage2At(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE3_AT1) {
			moveList = MoveLoc.getMoveLocListStage3At1(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE3_AT2) {
			moveList = MoveLoc.getMoveLocListStage3At2(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE3_AT3) {
			moveList = MoveLoc.getMoveLocListStage3At3(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE4_AT1) {
			moveList = MoveLoc.getMoveLocListStage4At1(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE4_AT2) {
			moveList = MoveLoc.getMoveLocListStage4At2(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE4_AT3) {
			moveList = MoveLoc.getMoveLocListStage4At3(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE5_AT1) {
			moveList = MoveLoc.getMoveLocListStage5At1(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE5_AT2) {
			moveList = MoveLoc.getMoveLocListStage5At2(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		if (ctankData.moveType == CreateTankData.MOVE_TYPE_STAGE5_AT3) {
			moveList = MoveLoc.getMoveLocListStage5At3(ctankData.targetNameList,
					ctankData.targetLoc.x, ctankData.targetLoc.y,
					ctankData.moveR);
		}
		// Spawns at the base's x and 50 pixels below its bottom edge (locY + 17 + 50) at angle
		// 180, passing this base so the tank can be linked back to it.
		gameField.getEnemy().addTank(team, this, ctankData.name, locX,
				getBottom() + 50, 180, moveList, lv, addTankType,
				ctankData.dropList);
		// Counted after the spawn call; only removeEnemy lowers it, and move() stops charging
		// while it equals maxEnemy.
		enemyCount++;
	}

	@Override
	public void damage(float damage) {
		// Life is clamped at 0 so the bar never shows negative values.
		life -= damage;
		if (life < 0) {
			life = 0;
		}
		// Every hit restarts the 50-draw life-bar display.
		lifeViewCount = 50;
		if (life <= 0) {
			// Guards the countdown so hits after death do not reset deadCount and delay removal.
			if (!isDead) {
				isDead = true;
				deadCount = 30;
			}
		}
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
	public double getKakudo() {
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

	/**
	 * Closed-interval overlap on each axis: the x test passes if either of this box's x edges lies
	 * inside the other box or this box spans it, and the y test repeats this vertically. Touching
	 * edges count: boxes 83..117 and 117..150 collide because 117 lies in both.
	 */
	public boolean isShock(GameObj obj) {
		boolean ret = false;
		int pcLeft = obj.getLeft();
		int pcTop = obj.getTop();
		int pcRight = obj.getRight();
		int pcBottom = obj.getBottom();
		int tLeft = getLeft();
		int tTop = getTop();
		int tRight = getRight();
		int tBottom = getBottom();

		boolean lrFlg = false;

		if ((tLeft >= pcLeft) && (tLeft <= pcRight)) {
			lrFlg = true;
		} else if ((tRight >= pcLeft) && (tRight <= pcRight)) {
			lrFlg = true;
		} else if ((tLeft >= pcLeft) && (tRight <= pcRight)) {
			lrFlg = true;
		} else if ((tLeft <= pcLeft) && (tRight >= pcRight)) {
			lrFlg = true;
		}
		if (lrFlg) {
			boolean tbFlg = false;
			if ((tTop >= pcTop) && (tTop <= pcBottom)) {
				tbFlg = true;
			} else if ((tBottom >= pcTop) && (tBottom <= pcBottom)) {
				tbFlg = true;
			} else if ((tTop >= pcTop) && (tBottom <= pcBottom)) {
				tbFlg = true;
			} else if ((tTop <= pcTop) && (tBottom >= pcBottom)) {
				tbFlg = true;
			}
			if (tbFlg) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Pushes the other object out through its own shockMove, passing this object; this object
	 * never moves in response.
	 */
	public void checkShock(GameObj obj) {
		if (isShock(obj)) {
			obj.shockMove(this);
		}
	}

	/**
	 * With width 35 and locX 100, left is 83 and right is 117.
	 */
	@Override
	public int getLeft() {
		return locX - width / 2;
	}

	@Override
	public int getRight() {
		return locX + width / 2;
	}

	@Override
	public int getTop() {
		return locY - height / 2;
	}

	@Override
	public int getBottom() {
		return locY + height / 2;
	}

	@Override
	public int getX() {
		return locX;
	}

	@Override
	public int getY() {
		return locY;
	}

	/**
	 * Empty because the object stays put when hit; checkShock moves the other object instead.
	 */
	@Override
	public void shockMove(GameObj obj) {
	}

	@Override
	public double getMoveSpeedCount() {
		return 0;
	}

	/**
	 * Ignored, so the position set at construction is final even when GameObj code tries to move
	 * it.
	 */
	@Override
	public void setLocX(int locX) {
	}

	@Override
	public void setLocY(int locY) {
	}

	@Override
	public int getTeam() {
		return team;
	}

	/**
	 * Frees one spawn slot so move() resumes charging from the current createPoint.
	 */
	public void removeEnemy() {
		enemyCount--;
	}

	class CreateData {
		public int type;
		public int subType;
		public int createPoint;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the same value as the public gardType field.
	 */
	public int getGardType() {
		return gardType;
	}

	/**
	 * True from the lethal hit until removal, including the 31 countdown ticks when the object
	 * still draws and blinks.
	 */
	@Override
	public boolean isDead() {
		return isDead;
	}
}
