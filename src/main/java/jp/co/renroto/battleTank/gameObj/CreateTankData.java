/*
 * Holds the settings for spawning one tank: a name, a stats code, a drop table, a movement code
 * with a radius, an optional target location and up to three target names. Every constructor fills
 * the same five core fields. The overloads differ only in how many target names they append and
 * whether they set targetLoc, so targetLoc stays null unless one of the last three constructors is
 * used.
 */
package jp.co.renroto.battleTank.gameObj;

import java.util.ArrayList;
import java.util.List;

import jp.co.renroto.battleTank.Loc;

public class CreateTankData {

	/**
	 * Movement codes. The stage-specific ones follow the stage number times ten plus an index, so
	 * stage 3 uses 31 to 33.
	 */
	public static int MOVE_TYPE_GARD_L = 1;
	public static int MOVE_TYPE_GARD_R = 2;
	public static int MOVE_TYPE_TARGET_LOC = 3;

	public static int MOVE_TYPE_STAGE1_AT = 11;

	public static int MOVE_TYPE_STAGE2_AT = 21;

	public static int MOVE_TYPE_STAGE3_AT1 = 31;
	public static int MOVE_TYPE_STAGE3_AT2 = 32;
	public static int MOVE_TYPE_STAGE3_AT3 = 33;

	public static int MOVE_TYPE_STAGE4_AT1 = 41;
	public static int MOVE_TYPE_STAGE4_AT2 = 42;
	public static int MOVE_TYPE_STAGE4_AT3 = 43;

	public static int MOVE_TYPE_STAGE5_AT1 = 51;
	public static int MOVE_TYPE_STAGE5_AT2 = 52;
	public static int MOVE_TYPE_STAGE5_AT3 = 53;



	public String name = "";
	public int enemyTankData = 0;
	public List<DropItem> dropList;
	public int moveType = 0;
	/**
	 * Every constructor overwrites this default, so 150 never survives construction.
	 */
	public int moveR = 150;
	public Loc targetLoc;
	/**
	 * Initialized before any constructor body runs, so the adds below append to an empty list.
	 * Target names, null ones included, are stored in argument order.
	 */
	public ArrayList<String> targetNameList = new ArrayList<String>();


	public CreateTankData(String name, int enemyTankData, List<DropItem> dropList, int moveType, int moveR){
		this.name = name;
		this.enemyTankData = enemyTankData;
		// The caller's list is stored by reference, not copied, so later changes to that list show
		// up here.
		this.dropList = dropList;
		this.moveType = moveType;
		this.moveR = moveR;
	}

	public CreateTankData(String name, int enemyTankData, List<DropItem> dropList, int moveType, int moveR, String targetName){
		this.name = name;
		this.enemyTankData = enemyTankData;
		this.dropList = dropList;
		this.moveType = moveType;
		this.moveR = moveR;
		// Single-target form: the list ends up with exactly one entry.
		this.targetNameList.add(targetName);
	}
	public CreateTankData(String name, int enemyTankData, List<DropItem> dropList, int moveType, int moveR, String targetName1, String targetName2){
		this.name = name;
		this.enemyTankData = enemyTankData;
		this.dropList = dropList;
		this.moveType = moveType;
		this.moveR = moveR;
		this.targetNameList.add(targetName1);
		this.targetNameList.add(targetName2);
	}

	public CreateTankData(String name, int enemyTankData, List<DropItem> dropList, int moveType, int moveR, String targetName1, String targetName2, String targetName3){
		this.name = name;
		this.enemyTankData = enemyTankData;
		this.dropList = dropList;
		this.moveType = moveType;
		this.moveR = moveR;
		this.targetNameList.add(targetName1);
		this.targetNameList.add(targetName2);
		this.targetNameList.add(targetName3);
	}

	public CreateTankData(String name, int enemyTankData, List<DropItem> dropList, int moveType, int moveR, Loc targetLoc, String targetName){
		this.name = name;
		this.enemyTankData = enemyTankData;
		this.dropList = dropList;
		this.moveType = moveType;
		this.moveR = moveR;
		// The location overloads store targetLoc as passed. A null location is accepted and leaves
		// the object looking the same as one built without a location.
		this.targetLoc = targetLoc;
		this.targetNameList.add(targetName);
	}

	public CreateTankData(String name, int enemyTankData, List<DropItem> dropList, int moveType, int moveR, Loc targetLoc, String targetName1, String targetName2){
		this.name = name;
		this.enemyTankData = enemyTankData;
		this.dropList = dropList;
		this.moveType = moveType;
		this.moveR = moveR;
		this.targetLoc = targetLoc;
		this.targetNameList.add(targetName1);
		this.targetNameList.add(targetName2);
	}

	public CreateTankData(String name, int enemyTankData, List<DropItem> dropList, int moveType, int moveR, Loc targetLoc, String targetName1, String targetName2, String targetName3){
		this.name = name;
		this.enemyTankData = enemyTankData;
		this.dropList = dropList;
		this.moveType = moveType;
		this.moveR = moveR;
		this.targetLoc = targetLoc;
		this.targetNameList.add(targetName1);
		this.targetNameList.add(targetName2);
		this.targetNameList.add(targetName3);
	}

}
