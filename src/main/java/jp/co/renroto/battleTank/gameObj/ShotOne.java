/*
 * Models one tank shot that starts a little ahead of its firing point and travels in a straight
 * line until it passes its range or hits an object on another team. On a hit it damages that
 * object and switches to a short explosion before it is marked dead. The game calls move() once
 * per tick, checkShock() against other objects, and draw() to render either the flight frame or
 * the explosion frame. Collision and screen culling both use an axis-aligned box around the
 * rounded centre.
 */
package jp.co.renroto.battleTank.gameObj;

import android.graphics.Canvas;

import jp.co.renroto.battleTank.RotateImage;

public class ShotOne implements GameObj {
	private int WIDTH = 3;
	private int HEIGHT = 8;

	private double locX = 0.0d;
	private double locY = 0.0d;
	private double moveX = 0.0d;// 1カウントで動く距離
	private double moveY = 0.0d;
	private int kyori = 0;// 最大移動距離
	private int kyoriCount = 0;// 移動済み距離
	private float shotPower = 0F;
	private double kakudo = 0.0d;
	private double shotSpeed = 8.0d;

	private boolean isBakuha = false;// 爆発中
	private int bakuhaCount = 0;// 爆発中カウント
	private int maxBakuhaCount = 5;// 爆発終了カウント

	private boolean isDead = false;

	private int team;

	public ShotOne(int team, double kakudo, double sinRad, double cosRad,
			double x, double y, int kyori, float shotPower) {
		this.team = team;
		this.kakudo = kakudo;
		this.locX = x;
		this.locY = y;

		calMoveLoc(sinRad, cosRad);
		// Number of ticks that covers 30 units; with speed 8 that is 3.75 ticks, so the shot
		// starts about 30 units along its heading when sinRad and cosRad are the sine and cosine
		// of one angle.
		double shotStLoc = 30 / shotSpeed;
		locX += moveX * shotStLoc;
		locY += moveY * shotStLoc;

		this.kyori = kyori;
		this.shotPower = shotPower;
		kyoriCount = 0;
		isDead = false;
	}

	public void move() {
		if (!isDead) {
			// During an explosion the shot no longer moves; counts 1 to 5 keep it alive, and the
			// sixth call after bakuhaStart() marks it dead.
			if (isBakuha) {
				bakuhaCount++;
				if (bakuhaCount > maxBakuhaCount) {
					isDead = true;
				}
			} else {
				locX += moveX;
				locY += moveY;
				// The int compound assignment truncates the added double; at speed 8 and kyori 100
				// the shot dies on the 13th move, when the count reaches 104.
				kyoriCount += shotSpeed;
				if (kyoriCount > kyori) {
					isDead = true;
				}
			}
		}
	}

	public void checkShock(GameObj obj) {
		if (!isBakuha && !isDead) {
			// Objects on the shot's own team are never hit.
			if (obj.getTeam() != team && !isDead) {
				int pcLeft = obj.getLeft();
				int pcTop = obj.getTop();
				int pcRight = obj.getRight();
				int pcBottom = obj.getBottom();

				int tLeft = getLeft();
				int tTop = getTop();
				int tRight = getRight();
				int tBottom = getBottom();

				boolean lrFlg = false;
				// Horizontal overlap test: an edge of the shot lies inside the object, or the shot
				// spans the object's whole width.
				if (tLeft >= pcLeft && tLeft <= pcRight) {
					lrFlg = true;
				} else if (tRight >= pcLeft && tRight <= pcRight) {
					lrFlg = true;
				} else if (tLeft >= pcLeft && tRight <= pcRight) {
					lrFlg = true;
				} else if (tLeft <= pcLeft && tRight >= pcRight) {
					lrFlg = true;
				}
				if (lrFlg) {
					boolean tbFlg = false;
					if (tTop >= pcTop && tTop <= pcBottom) {
						tbFlg = true;
					} else if (tBottom >= pcTop && tBottom <= pcBottom) {
						tbFlg = true;
					} else if (tTop >= pcTop && tBottom <= pcBottom) {
						tbFlg = true;
					} else if (tTop <= pcTop && tBottom >= pcBottom) {
						tbFlg = true;
					}

					// Hit order: the target reacts and takes damage first, then the explosion
					// starts, so later checks skip this shot.
					if (tbFlg) {
						obj.shockMove(this);
						obj.damage(shotPower);
						shockMove(obj);
						bakuhaStart();
					}
				}
			}
		}
	}

	public void bakuhaStart() {
		bakuhaCount = 0;
		isBakuha = true;
	}

	@Override
	public void shockMove(GameObj obj) {
	}

	private boolean isDraw(GameField gameField) {
		int gamenLeft = (int) gameField.getLocX();
		int gamenTop = (int) gameField.getLocY();
		int gamenRight = gamenLeft + gameField.GAMEN_W;
		int gamenBottom = gamenTop + gameField.GAMEN_H;

		// Rejects the shot only when its box lies wholly outside the screen rectangle.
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

	public void draw(Canvas canvas, GameField gameField, RotateImage img,
			int viewX, int viewY) {
		if (isDraw(gameField)) {
			if (!isDead) {
				if (isBakuha) {
					img.getImageAnimation().setAnimationList(
							Shot.bakuhaAnimeList);
					// The explosion frame follows bakuhaCount, so it advances by one frame per
					// move() call.
					img.getImageAnimation().setAnimationCount(bakuhaCount);
				} else {
					img.getImageAnimation().setAnimationList(
							Shot.normalAnimeList);
					img.getImageAnimation().setAnimationCount(0);
				}
				img.draw(canvas, viewX, viewY, (int) locX, (int) locY,
						(int) kakudo);
			}
		}
	}

	public boolean isBakuha() {
		return isBakuha;
	}

	@Override
	public boolean isDead() {
		return isDead;
	}

	private void calMoveLoc(double sinRad, double cosRad) {
		moveX = shotSpeed * sinRad;
		// Negated because screen y grows downward, so an angle with cosine 1 moves the shot up.
		moveY = -cosRad * shotSpeed;
	}

	@Override
	public void damage(float damage) {
	}

	@Override
	public int getTeam() {
		return team;
	}

	@Override
	public int getLeft() {
		// WIDTH / 2 is integer division, 1, so the box spans x-1 to x+1; height uses ±4.
		return (int) locX - WIDTH / 2;
	}

	@Override
	public int getRight() {
		return (int) locX + WIDTH / 2;
	}

	@Override
	public int getTop() {
		return (int) locY - HEIGHT / 2;
	}

	@Override
	public int getBottom() {
		return (int) locY + HEIGHT / 2;
	}

	@Override
	public int getX() {
		return (int) locX;
	}

	@Override
	public int getY() {
		return (int) locY;
	}

	@Override
	public double getKakudo() {
		return kakudo;
	}

	@Override
	public double getMoveX() {
		return 0.0d;
	}

	@Override
	public double getMoveY() {
		return 0.0d;
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

	@Override
	public int getHeight() {
		return HEIGHT;
	}

	@Override
	public void setLocX(int locX) {
		this.locX = locX;
	}

	@Override
	public void setLocY(int locY) {
		this.locY = locY;
	}

	@Override
	public double getMoveSpeedCount() {
		return 1.0d;
	}
}
