/*
 * Plain mutable holder for one integer x, y coordinate pair.
 */
package jp.co.renroto.battleTank;

/**
 * 座標クラスです
 */
public class Loc {
	public int x;
	public int y;

	public Loc(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
