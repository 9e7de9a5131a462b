/*
 * Decides item drops by drawing from one shared, shuffled sequence of 0 to 99 and checking whether
 * the value falls in an item's inclusive range. The sequence and its cursor are static, so every
 * DropItem consumes from the same stream, and any 100 consecutive checks see each value once.
 */
package jp.co.renroto.battleTank.gameObj;

import java.util.ArrayList;
import java.util.List;

public class DropItem {

	public static List<Integer> randomList;
	public static int randomCount = 0;
	private ItemObj itemObj;
	private int rangeT = 0;
	private int rangeB = 0;

	public DropItem(ItemObj itemObj, int rangeB, int rangeT) {
		this.itemObj = itemObj;
		this.rangeT = rangeT;
		this.rangeB = rangeB;

	}

	// Shuffled list of 0..99, built by inserting each value at a random position
	private void createRandomList(){
		randomList = new ArrayList<Integer>();
		for(int i = 0; i < 100; i++){
			randomList.add((int)(Math.random() * i), i);
		}
	}

	private int getRandom(){
		if(randomList == null) createRandomList();
		int ret = randomList.get(randomCount);
		randomCount++;
		// Wraps the cursor after the last value and reuses the same shuffle rather than building a
		// new one.
		if(randomCount >= randomList.size()) randomCount = 0;
		return ret;
	}

	public ItemObj checkDrop(){
		ItemObj ret = null;
		int r = getRandom();
		if(rangeT >= r && rangeB <= r) ret = itemObj.copy();
		return ret;
	}



	public static List<DropItem> getNormalDrop(GameField gameField, int range){
		ArrayList<DropItem> retList = new ArrayList<DropItem>();
		DropItem di;
		int rangeB = 0;
		// With range 10, the three items cover 0-9, 10-19 and 20-29, so draws of 30 to 99 drop
		// nothing.
		int rangeT = range - 1;
		di = new DropItem(new ItemObj(gameField, 1), rangeB, rangeT);
		rangeB = rangeT + 1;
		rangeT = rangeB + range - 1;
		DropItem di2 = new DropItem(new ItemObj(gameField, 2), rangeB, rangeT);
		rangeB = rangeT + 1;
		rangeT = rangeB + range - 1;
		DropItem di3 = new DropItem(new ItemObj(gameField, 3), rangeB, rangeT);
		retList.add(di);
		retList.add(di2);
		retList.add(di3);
		return retList;
	}

}
