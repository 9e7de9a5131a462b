/*
 * Builds ordered lists of MoveData entries for a unit to work through. The guard builders put two
 * coordinate entries at each corner of a square of side atHani centred on (o_x, o_y), with radius
 * atHani/3 and then atHani. When a target list is given, they follow each corner with a tag entry
 * whose jyouken circle is centred on the origin. The stage builders prepend fixed coordinates and
 * a "savePoint" tag entry, then append the L-ordered guard loop. Each call returns a new list, and
 * the tag entries in one list share the caller's targetList object.
 */
package jp.co.renroto.battleTank.gameObj;

import java.util.ArrayList;

public class MoveLoc {

	/**
	 * Wraps the single type in a one-element list, so this overload always yields the full twelve
	 * entries, with tag entries included.
	 */
	public static ArrayList<MoveData> getMoveLocListGardEnemyR(String enemyType , int o_x, int o_y, int atHani){

		ArrayList<String> targetList = new ArrayList<String>() ;
		targetList.add(enemyType) ;

		return getMoveLocListGardEnemyR(targetList, o_x, o_y, atHani) ;

	}
	/**
	 * Visits the corners in the order (x-, y-), (x+, y-), (x+, y+), (x-, y+). Each corner adds
	 * three entries, or two when targetList is null, so the result has 12 or 8 entries.
	 */
	public static ArrayList<MoveData> getMoveLocListGardEnemyR( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		// With atHani 100: the corners are offset by 50, the stop radius is 33, the second radius
		// is 100, and the detection circle is 250. With atHani 101, the offset is still 50, the
		// stop radius 33, and the detection radius 252, since 252.5 is truncated.
		int kensyutu_hani = (int) (atHani * 2.5) ;
		int stop_hani = atHani / 3 ;
		int enemy_hani = atHani ;



		ArrayList<MoveData> locList = new ArrayList<MoveData>();
		// The same corner is added twice: first with the tight radius atHani/3, then with radius
		// atHani.
		locList.add(new MoveData( o_x-(atHani/2) ,o_y-(atHani/2), stop_hani));
		locList.add(new MoveData( o_x-(atHani/2) ,o_y-(atHani/2), enemy_hani));

		if(targetList != null){
		// A tag entry with radius 350 whose condition circle is centred on the origin, not on the
		// corner, with radius kensyutu_hani. A fresh condition object is built for each of the
		// four.
		locList.add(new MoveData( targetList,350, new  MoveData(o_x,o_y,kensyutu_hani)));
		}

		locList.add(new MoveData( o_x+(atHani/2) ,o_y-(atHani/2), stop_hani));
		locList.add(new MoveData( o_x+(atHani/2) ,o_y-(atHani/2), enemy_hani));

		if(targetList != null){
		locList.add(new MoveData( targetList,350, new  MoveData(o_x,o_y,kensyutu_hani)));
		}

		locList.add(new MoveData( o_x+(atHani/2) ,o_y+(atHani/2), stop_hani));
		locList.add(new MoveData( o_x+(atHani/2) ,o_y+(atHani/2), enemy_hani));

		if(targetList != null){
		locList.add(new MoveData( targetList,350, new  MoveData(o_x,o_y,kensyutu_hani)));
		}


		locList.add(new MoveData( o_x-(atHani/2) ,o_y+(atHani/2), stop_hani));
		locList.add(new MoveData( o_x-(atHani/2) ,o_y+(atHani/2), enemy_hani));

		if(targetList != null){
		locList.add(new MoveData( targetList,350, new  MoveData(o_x,o_y,kensyutu_hani)));
		}


		return locList ;
	}

	/**
	 * Same as the R overload, but feeds the L corner order.
	 */
	public static ArrayList<MoveData> getMoveLocListGardEnemyL(String enemyType , int o_x, int o_y, int atHani){

		ArrayList<String> targetList = new ArrayList<String>() ;
		targetList.add(enemyType) ;

		return getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

	}

	/**
	 * Same entries and radii as getMoveLocListGardEnemyR, but the corners run (x-, y+), (x+, y+),
	 * (x+, y-), (x-, y-), so the loop goes round the square in the opposite direction.
	 */
	public static ArrayList<MoveData> getMoveLocListGardEnemyL( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.5) ;
		int stop_hani = atHani / 3 ;
		int enemy_hani = atHani ;

		ArrayList<MoveData> locList = new ArrayList<MoveData>();
		locList.add(new MoveData( o_x-(atHani/2) ,o_y+(atHani/2), stop_hani));
		locList.add(new MoveData( o_x-(atHani/2) ,o_y+(atHani/2), enemy_hani));

		if(targetList != null){
		locList.add(new MoveData( targetList,350, new  MoveData(o_x,o_y,kensyutu_hani)));
		}

		locList.add(new MoveData( o_x+(atHani/2) ,o_y+(atHani/2), stop_hani));
		locList.add(new MoveData( o_x+(atHani/2) ,o_y+(atHani/2), enemy_hani));

		if(targetList != null){
		locList.add(new MoveData( targetList,350, new  MoveData(o_x,o_y,kensyutu_hani)));
		}


		locList.add(new MoveData( o_x+(atHani/2) ,o_y-(atHani/2), stop_hani));
		locList.add(new MoveData( o_x+(atHani/2) ,o_y-(atHani/2), enemy_hani));


		if(targetList != null){
		locList.add(new MoveData( targetList,350, new  MoveData(o_x,o_y,kensyutu_hani)));
		}



		locList.add(new MoveData( o_x-(atHani/2) ,o_y-(atHani/2), stop_hani));
		locList.add(new MoveData( o_x-(atHani/2) ,o_y-(atHani/2), enemy_hani));

		if(targetList != null){
		locList.add(new MoveData( targetList,350, new  MoveData(o_x,o_y,kensyutu_hani)));
		}


		return locList ;
	}


	/**
	 * Three coordinate entries with radius 200, then a "savePoint" entry, then the 12 or 8 guard
	 * entries, for 16 or 12 in total.
	 */
	public static ArrayList<MoveData> getMoveLocListStage1At( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.5) ;

		ArrayList<MoveData> locList = new ArrayList<MoveData>();
		// The same point is added three times, so three consecutive entries all target (550, 240).
		locList.add(new MoveData(550,240,200));
		locList.add(new MoveData(550,240,200));
		locList.add(new MoveData(550,240,200));
		// The savePoint entry has radius 50, and its condition circle around the origin uses the
		// same 2.5 multiplier as the appended guard tags.
		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		// A null targetList passes through, so the guard part then drops its tag entries but the
		// savePoint entry stays.
		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}

	/**
	 * Follows the Stage1 layout; only the three fixed points differ.
	 */
	public static ArrayList<MoveData> getMoveLocListStage2At( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.5) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();
		locList.add(new MoveData(50,280,200));
		locList.add(new MoveData(60,280,200));
		locList.add(new MoveData(50,280,200));
		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}

	/**
	 * Stage 3 has three variants with the same structure, each with its own three fixed points.
	 */
	public static ArrayList<MoveData> getMoveLocListStage3At1( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.5) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();

		locList.add(new MoveData(200,350,200));
		locList.add(new MoveData(300,400,200));
		locList.add(new MoveData(350,600,200));
		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}


	public static ArrayList<MoveData> getMoveLocListStage3At2( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.5) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();

		locList.add(new MoveData(350,180,200));
		locList.add(new MoveData(400,220,200));
		locList.add(new MoveData(600,220,200));

		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}

	public static ArrayList<MoveData> getMoveLocListStage3At3( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.5) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();

		locList.add(new MoveData(800,300,200));
		locList.add(new MoveData(700,300,200));
		locList.add(new MoveData(750,300,200));

		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}


	/**
	 * Stage 4 and 5 builders scale the savePoint circle by 2.8 rather than 2.5, but the appended
	 * guard tags keep 2.5. So with atHani 100 the savePoint circle is about 280 while the guard
	 * tag circles are 250.
	 */
	public static ArrayList<MoveData> getMoveLocListStage4At1( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.8) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();

		locList.add(new MoveData(300,350,200));
		locList.add(new MoveData(350,325,200));
		locList.add(new MoveData(400,300,200));
		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}

	public static ArrayList<MoveData> getMoveLocListStage4At2( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.8) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();

		locList.add(new MoveData(570,280,200));
		locList.add(new MoveData(550,250,200));
		locList.add(new MoveData(530,200,200));
		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}

	public static ArrayList<MoveData> getMoveLocListStage4At3( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.8) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();

		locList.add(new MoveData(380,500,200));
		locList.add(new MoveData(370,600,200));
		locList.add(new MoveData(360,700,200));
		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}

	public static ArrayList<MoveData> getMoveLocListStage5At1( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.8) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();

		locList.add(new MoveData(160,400,200));
		locList.add(new MoveData(180,420,200));
		locList.add(new MoveData(170,450,200));
		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}

	public static ArrayList<MoveData> getMoveLocListStage5At2( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.8) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();

		locList.add(new MoveData(650,350,200));
		locList.add(new MoveData(660,380,200));
		locList.add(new MoveData(640,450,200));
		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}

	/**
	 * Adds only two fixed points, so this list has 15 entries with targets and 11 without.
	 */
	public static ArrayList<MoveData> getMoveLocListStage5At3( ArrayList<String> targetList, int o_x, int o_y, int atHani){
		int kensyutu_hani = (int) (atHani * 2.8) ;


		ArrayList<MoveData> locList = new ArrayList<MoveData>();

		locList.add(new MoveData(350,450,200));
		locList.add(new MoveData(360,470,200));

		locList.add(new MoveData("savePoint",50, new  MoveData(o_x,o_y,kensyutu_hani)));

		ArrayList<MoveData> addLocList = getMoveLocListGardEnemyL(targetList, o_x, o_y, atHani) ;

		for(MoveData data : addLocList){
			locList.add(data);
		}

		return locList ;
	}





}
