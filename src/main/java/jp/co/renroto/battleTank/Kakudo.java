package jp.co.renroto.battleTank;

/**
 * 角度計算をするクラスです
 *
 */

public class Kakudo {


	/**
	 *  ラジアンを角度に変換します
	 * @param r ラジアン
	 * @return 角度
	 */
	public static double radToKakudo(double r) {
		return 180* r / Math.PI;
	}

	/**
	 *  角度をラジアンに変換します
	 * @param k 角度
	 * @return ラジアン
	 */
	public static double kakudoToRad(double k) {
		return Math.PI * k/ 180;
	}

	/**
	 * 座標から角度を取得します。
	 *
	 * @param locX
	 * @param locY
	 * @return 角度
	 */
	public static double getKakudo(int locX,int locY){
		// The result is cast to int before adding 180, so the angle is whole degrees from 0 to
		// 360; the argument order is (x, y), not the usual (y, x).
		return (int) radToKakudo( Math.atan2(locX, locY) ) + 180;
	}

	/**
	 * 距離を求めます
	 *
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return 距離
	 */
	public static double getKyori(double x1,double y1,double x2,double y2){
		return Math.sqrt( (x2-x1) * (x2-x1) + (y2-y1) * (y2-y1) );
	}

}
