/*
 * Holds either a point (x, y) with a radius kyori, or tokushu tags plus a radius and a condition
 * entry jyouken, whose point and kyori define a circle that isJyouken tests against.
 */
package jp.co.renroto.battleTank.gameObj;

import java.util.ArrayList;

import jp.co.renroto.battleTank.Kakudo;

public class MoveData{

	public static String PLAYERLOC = "playerLoc";

	public int x = 0 ;
	public int y = 0 ;


	public int kyori = 0 ;

	public ArrayList<String> tokushu = new ArrayList<String>() ;

	public MoveData jyouken ;

	public MoveData(int x , int y , int kyori){
		this.x = x ;
		this.y = y ;
		this.kyori = kyori ;

	}

	public MoveData(String tokushu ,int kyori , MoveData data){
		this.tokushu.add(tokushu) ;
		this.kyori = kyori ;
		this.jyouken = data ;
	}
	public MoveData(String tokushu ,String tokushu2,int kyori , MoveData data){
		this.tokushu.add(tokushu) ;
		this.tokushu.add(tokushu2) ;
		this.kyori = kyori ;
		this.jyouken = data ;
	}

	public MoveData(String tokushu ,String tokushu2,String tokushu3, int kyori , MoveData data){
		this.tokushu.add(tokushu) ;
		this.tokushu.add(tokushu2) ;
		this.tokushu.add(tokushu3) ;
		this.kyori = kyori ;
		this.jyouken = data ;
	}

	public MoveData(ArrayList<String> tokushu ,int kyori , MoveData data){
		// The caller's list is stored as is, so every entry built from one list shares it, and
		// later changes to it show up in all of them.
		this.tokushu = tokushu ;
		this.kyori = kyori ;
		this.jyouken = data ;
	}



	/**
	 * Only entries built with a jyouken can use this, because the coordinate constructor leaves
	 * jyouken null and this would throw NullPointerException. Returns true when Kakudo.getKyori
	 * from (nX, nY) to jyouken's point, truncated to int, is strictly below jyouken.kyori.
	 */
	public boolean isJyouken(double nX , double nY){
		int moveHani = (int) Kakudo.getKyori(nX, nY, jyouken.x, jyouken.y) ;

		if(moveHani < jyouken.kyori ) return true ;
		else return false ;
	}


}
