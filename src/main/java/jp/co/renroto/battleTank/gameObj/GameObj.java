/*
 * Shared contract for field objects such as EnemyOne and ItemObj: a box from center and size,
 * heading and per-frame motion used in aim prediction, and push-back and damage hooks.
 */
package jp.co.renroto.battleTank.gameObj;

public interface GameObj {
	public int getTeam();
	
	public int getLeft();
	public int getRight();
	public int getTop();
	public int getBottom();
	
	public int getX();
	public int getY();
	
	public double getKakudo();
	public double getMoveX();
	public double getMoveY();
	
	public int getWidth();
	public int getHeight();
	
	public void setLocX(int locX);
	public void setLocY(int locY);
	
	public boolean isDead();
	
	public double getMoveSpeedCount();
	
	public void shockMove(GameObj gameObj);
	public void damage(float damage);
}
