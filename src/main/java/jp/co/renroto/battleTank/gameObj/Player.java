/*
 * Models the player's tank, which is stepped once per frame by move(). Each step eases the
 * displayed life toward the real life, turns the current heading kakudo toward the target heading
 * kakudoMk, advances the position by the cached velocity moveX/moveY scaled by moveSpeedCount,
 * clamps it to the field bounds and auto-fires into the field's Shot list. damage() and
 * shockMove() react to hits and collisions with vibration. Item levels feed setParam(), which
 * derives shot power and speeds. calMoveLoc/calBackMoveLoc cache sin/cos and the velocity that
 * move(), the shots and the getters share.
 */
package jp.co.renroto.battleTank.gameObj;

import android.content.res.Resources;
import android.graphics.Canvas;

import jp.co.renroto.battleTank.ImageAnimation;
import jp.co.renroto.battleTank.ImageManager;
import jp.co.renroto.battleTank.Kakudo;
import jp.co.renroto.battleTank.R;
import jp.co.renroto.battleTank.RotateImage;

public class Player implements GameObj {
	
	private final int WIDTH = 32;
	private final int HEIGHT = 41;

	/**
	 * Movement bounds derived from the GameField with a 20 px inset, recomputed in both the
	 * constructor and reset().
	 */
	private int MAX_LOC_X = 0;
	private int MAX_LOC_Y = 0;
	private int MIN_LOC_X = 0;
	private int MIN_LOC_Y = 0;

	private int team = GameField.PLAYER_TEAM; // 自軍
	
	private float maxLife = 500;
	private float life = maxLife;
	/**
	 * Displayed life, which move() eases toward life so the life bar animates instead of jumping.
	 */
	private float drawLife = maxLife;
	private boolean isDead = false;
	/**
	 * Set to 100 on death and counted down to 0 in move(); draw() uses it to blink the tank.
	 */
	private int deadCount = 0;
	/**
	 * Frames the life bar stays visible; damage() and repair() set it to 50 and drawLife()
	 * decrements it.
	 */
	private int lifeViewCount = 0;

	private boolean isDrawGetAt = false;
	private int drawGetAtCount = 0;
	/**
	 * Each pickup popup (attack, mobility, repair) is drawn for 30 frames.
	 */
	private final int drawGetAtMaxCount = 30;
	private boolean isDrawGetMb = false;
	private int drawGetMbCount = 0;
	private final int drawGetMbMaxCount = 30;
	private boolean isDrawGetRe = false;
	private int drawGetReCount = 0;
	private final int drawGetReMaxCount = 30;

	private double locX = 0;
	private double locY = 0;

	private double oldLocX = 0;
	private double oldLocY = 0;

	private double moveX = 0;
	private double moveY = 0;
	private double moveSpeedCount = 0;
	private double turnSpeedCount = 0;

	/**
	 * kakudoMk is the target heading in degrees and kakudo the current one; isPrevBackF remembers
	 * reverse mode so the reverse test can use hysteresis.
	 */
	private int kakudoMk = 0;
	private double kakudo = 0;
	private boolean isPrevBackF = false;

	private double sinRad = 0;
	private double cosRad = 0;

	// Item
	private int attackLv = 1;

	/**
	 * Fire timer: shotCount gains 350 per frame and fires when it passes 3000, keeping the
	 * remainder, so a shot leaves every 8 or 9 frames (after 9 frames it is 3150, a shot fires and
	 * 150 carries over).
	 */
	private int SHOTCOUNT = 3000;
	private int shotCountPlus = 350;
	private int shotCount = 0;
	private int shotKyori = 200;
	private int shotPower = 20;

	private int moveLv = 1;

	/**
	 * These defaults match setParam() with moveLv 1.
	 */
	private float turnSpeed = 4;
	private float moveSpeed = 3;
	
	// 画像を戦車の角度に合わせる
	private RotateImage img_t;
	private RotateImage img_m;
	private RotateImage img_b;
	private int DRAW_HOSEI_Y_T = 6;
	private int DRAW_HOSEI_Y_M = 3;

	private GameField gameField;

	public Player(Resources r, GameField gameField) {
		this.gameField = gameField;

		// The right and bottom limits add one screen size to the field maximum before the 20 px
		// inset.
		this.MAX_LOC_X = gameField.MAX_LOC_X + gameField.GAMEN_W - 20;
		this.MAX_LOC_Y = gameField.MAX_LOC_Y + gameField.GAMEN_H - 20;
		this.MIN_LOC_X = gameField.MIN_LOC_X + 20;
		this.MIN_LOC_Y = gameField.MIN_LOC_Y + 20;

		ImageAnimation imga_t = new ImageAnimation();
		imga_t.addImage(r, R.drawable.tank_1_t, -11, -32, 1);
		img_t = new RotateImage(imga_t, 0, DRAW_HOSEI_Y_T);

		ImageAnimation imga_m = new ImageAnimation();
		imga_m.addImage(r, R.drawable.tank_1_m, -16, -20, 1);
		img_m = new RotateImage(imga_m, 0, DRAW_HOSEI_Y_M);

		ImageAnimation imga_b = new ImageAnimation();
		imga_b.addImage(r, R.drawable.tank_1_b, -16, -20, 1);
		img_b = new RotateImage(imga_b, 0, 0);

		// Fills sinRad/cosRad and moveX/moveY so they are valid before the first move().
		calMoveLoc();
	}

	/**
	 * Restores per-life state; item levels persist unless newGameFlg. drawLife is not reset, so
	 * the bar animates back up to full.
	 */
	public void reset(GameField gameField, boolean newGameFlg) {
		this.MAX_LOC_X = gameField.MAX_LOC_X + gameField.GAMEN_W - 20;
		this.MAX_LOC_Y = gameField.MAX_LOC_Y + gameField.GAMEN_H - 20;
		this.MIN_LOC_X = gameField.MIN_LOC_X + 20;
		this.MIN_LOC_Y = gameField.MIN_LOC_Y + 20;

		life = maxLife;
		this.isDead = false;
		this.deadCount = 0;
		this.lifeViewCount = 0;

		kakudoMk = 0;
		kakudo = 0;
		isPrevBackF = false;
		sinRad = 0;
		cosRad = 0;

		isDrawGetAt = false;
		drawGetAtCount = 0;
		isDrawGetMb = false;
		drawGetMbCount = 0;
		isDrawGetRe = false;
		drawGetReCount = 0;

		if (newGameFlg) {
			attackLv = 1;
			moveLv = 1;
		}
		setParam();
		calMoveLoc();
	}

	public int getAttackLv() {
		return attackLv;
	}
	
	/**
	 * Clamps only the upper end at 10.
	 */
	public void setAttackLv(int lv) {
		attackLv = lv;
		if (attackLv >= 10) {
			attackLv = 10;
		}
		setParam();
	}
	
	/**
	 * Like setAttackLv(+1), but also starts the pickup popup.
	 */
	public void upAttackLv() {
		attackLv++;
		if (attackLv >= 10) {
			attackLv = 10;
		}
		setParam();
		
		isDrawGetAt = true;
		drawGetAtCount = 0;
	}

	public int getMoveLv() {
		return moveLv;
	}

	public void setMoveLv(int lv) {
		moveLv = lv;
		if (moveLv >= 10) {
			moveLv = 10;
		}
		setParam();
	}
	
	public void upMoveLv() {
		moveLv++;
		if (moveLv >= 10) {
			moveLv = 10;
		}
		setParam();
		
		isDrawGetMb = true;
		drawGetMbCount = 0;
	}

	/**
	 * Adds a fifth of maxLife (100 of 500), capped at maxLife, and shows the life bar.
	 */
	public void repair() {
		int repairLife = (int)(maxLife / 5f);
		life += repairLife;
		if (life > maxLife) {
			life = maxLife;
		}
		lifeViewCount = 50;
		
		isDrawGetRe = true;
		drawGetReCount = 0;
	}

	/**
	 * Level 10 gives shotPower 65, turnSpeed 6.25 and moveSpeed 5.25; moveX/moveY keep the old
	 * speed until the next calMoveLoc/calBackMoveLoc.
	 */
	private void setParam() {
		shotPower = (attackLv - 1) * 5 + 20;
		
		turnSpeed = 4 + (moveLv -1) * 0.25f;
		moveSpeed = 3 + (moveLv -1) * 0.25f;
	}
	
	/**
	 * Throttle rises in 0.05 steps, so 20 calls take it from 0 to full.
	 */
	public void moveSpeedUp() {
		moveSpeedCount += 0.05;
		if (moveSpeedCount > 1) {
			moveSpeedCount = 1;
		}
	}

	public void moveSpeedDown() {
		moveSpeedCount -= 0.05;
		if (moveSpeedCount < 0) {
			moveSpeedCount = 0;
		}
	}

	public void setMoveSpeedCount(double speed) {
		moveSpeedCount = speed;
	}

	public void setTurnSpeedCount(double speed) {
		turnSpeedCount = speed;
	}

	/**
	 * While dead, only the life easing and the death countdown run; there is no movement and no
	 * firing.
	 */
	public void move(GameField gameField) {
		// Life その他
		if (drawLife != this.life) {
			// Moves a tenth of the gap per frame but at least 1: a gap of -100 gives -10, a gap of
			// -5 gives -0.5, raised to -1.
			float temp = (this.life - drawLife) / 10f;
			if (temp > 0f && temp < 1f) {
				temp = 1f;
			}
			if (temp < 0f && temp > -1f) {
				temp = -1f;
			}
			drawLife += temp;
		}

		if (isDead) {
			deadCount--;
			if (deadCount < 0) {
				deadCount = 0;
			}

		} else {

			// ----------------
			// 前回の座標
			// ----------------
			this.oldLocX = this.locX;
			this.oldLocY = this.locY;

			// ----------------
			// 移動
			// ----------------
			boolean isLeverAction = gameField.getGameActivity()
					.isLeverAction();
			// Without the lever, the turn rate follows the throttle.
			if (!isLeverAction) {
				turnSpeedCount = moveSpeedCount;
			}

			if (moveSpeedCount > 0 || isLeverAction) {

				// Brings kakudo into 0..360; each pair of checks handles up to two full turns out
				// of range.
				if (kakudo < 0) kakudo += 360;
				if (kakudo < 0) kakudo += 360;
				if (kakudo > 360) kakudo -= 360;
				if (kakudo > 360) kakudo -= 360;

				// Shifts kakudo by 360 so it is the short way round from kakudoMk: kakudo 350 with
				// kakudoMk 10 gives a difference of 340, so kakudo becomes -10 and the difference
				// -20.
				double kakudoSa = kakudo - kakudoMk;
				if (kakudoSa > 180) kakudo -= 360;
				if (kakudoSa < -180) kakudo += 360;

				kakudoSa = kakudo - kakudoMk;

				// Reverse mode is entered when the difference is within 140..220 off, but once in
				// reverse it is kept while within 120..240 off, which stops it flickering near the
				// edge.
				boolean backF = false;
				if (isPrevBackF) {
					if ((kakudoSa > 120 && kakudoSa < 240)
							|| (kakudoSa < -120 && kakudoSa > -240)) {
						backF = true;
					}
				} else {
					if ((kakudoSa > 140 && kakudoSa < 220)
							|| (kakudoSa < -140 && kakudoSa > -220)) {
						backF = true;
					}
				}
				isPrevBackF = backF;

				if (backF) {
					// Within 5 degrees nothing turns, and moveX/moveY keep their previous values.
					if (!(kakudoSa > 5 || kakudoSa < -5)) {
						// 移動のみ
						// 移動方向計算処理を行わない
					} else {
						// 方向変更
						// 180度の移動は出来ない（即UターンではなくUTの弧を描いて移動する）
						if (kakudo > kakudoMk) {
							// In reverse the heading turns away from kakudoMk, capped at 180 off,
							// so the tank's rear swings toward the target; calBackMoveLoc then
							// points the velocity opposite the heading.
							kakudo += turnSpeed * turnSpeedCount;
							if (kakudo > kakudoMk + 180) {
								kakudo = kakudoMk + 180;
							}
						} else {
							kakudo -= turnSpeed * turnSpeedCount;
							if (kakudo < kakudoMk - 180) {
								kakudo = kakudoMk - 180;
							}
						}
						calBackMoveLoc();
					}

				} else {
					if (!(kakudoSa > 5 || kakudoSa < -5)) {
						// 移動のみ
						// 移動方向計算処理を行わない
					} else {
						// 方向変更
						if (kakudo > kakudoMk) {
							// Going forward, the heading turns toward kakudoMk and is clamped so
							// it does not overshoot.
							kakudo -= turnSpeed * turnSpeedCount;
							if (kakudo < kakudoMk) {
								kakudo = kakudoMk;
							}
						} else {
							kakudo += turnSpeed * turnSpeedCount;
							if (kakudo > kakudoMk) {
								kakudo = kakudoMk;
							}
						}
						calMoveLoc();
					}
				}

				// Velocity is scaled by the throttle and then clamped to the bounds.
				this.locX += moveX * moveSpeedCount;
				this.locY += moveY * moveSpeedCount;

				if (this.locX > MAX_LOC_X)
					this.locX = MAX_LOC_X;
				if (this.locX < MIN_LOC_X)
					this.locX = MIN_LOC_X;
				if (this.locY > MAX_LOC_Y)
					this.locY = MAX_LOC_Y;
				if (this.locY < MIN_LOC_Y)
					this.locY = MIN_LOC_Y;
			}

			// 弾を自動発射
			shotCount += shotCountPlus;
			// Firing ignores the throttle and uses the sinRad/cosRad last cached by calMoveLoc or
			// calBackMoveLoc.
			if (shotCount > SHOTCOUNT) {
				shotCount -= SHOTCOUNT;
				// 移動スピード関係なく一定
				gameField.getShot().addShot(team, kakudo, sinRad, cosRad,
						locX, locY, shotKyori, shotPower);
			}
		}

	}

	/**
	 * Life is floored at 0. The vibration goes by damage: below 15 small, 15 up to 25 medium, 25
	 * and above large, and death overrides all three; the isDead guard keeps vibration and death
	 * to one time.
	 */
	public void damage(float damage) {
		life -= damage;
		if (life < 0) {
			life = 0;
		}
		lifeViewCount = 50;

		if (!isDead) {
			// バイブ
			long[] vibPtn = gameField.VIB_PTN_S;
			if (damage >= 15f && damage < 25f) {
				// 中
				vibPtn = gameField.VIB_PTN_M;
			}
			if (damage >= 25f) {
				// 大
				vibPtn = gameField.VIB_PTN_L;
			}
			// 死亡のバイブ
			if (life <= 0) {
				vibPtn = gameField.VIB_PTN_DEAD;
			}
			gameField.vibrate(vibPtn);

			if (life <= 0) {
				// 生死判定
				isDead = true;
				deadCount = 100;
			}
		}
	}

	/**
	 * Pushes the tank one moveSpeed step along the direction Kakudo gives for its offset from obj,
	 * then clamps it to the bounds.
	 */
	public void shockMove(GameObj obj) {
		// 衝突した自機をはじき飛ばす
		int tlocX = obj.getX();
		int tlocY = obj.getY();
		int saX = (int) locX - tlocX;
		int saY = (int) locY - tlocY;

		double tkakudo = Kakudo.getKakudo(-saX, saY);
		double rad = Kakudo.kakudoToRad(tkakudo);
		double shockSinRad = Math.sin(rad);
		double shockCosRad = Math.cos(rad);

		// 該当物から離れる方向へ押し出す
		double shockMoveX = shockSinRad * moveSpeed;
		double shockMoveY = -shockCosRad * moveSpeed;

		this.locX += shockMoveX;
		this.locY += shockMoveY;

		// X座標
		if (this.locX > MAX_LOC_X) {
			this.locX = MAX_LOC_X;
		}
		if (this.locX < MIN_LOC_X) {
			this.locX = MIN_LOC_X;
		}

		// Y座標
		if (this.locY > MAX_LOC_Y) {
			this.locY = MAX_LOC_Y;
		}
		if (this.locY < MIN_LOC_Y) {
			this.locY = MIN_LOC_Y;
		}

		if (!isDead) {
			// バイブ
			long[] vibPtn = gameField.VIB_PTN_S;
			gameField.vibrate(vibPtn);
		}
	}

	public void draw(Canvas canvas, int viewX, int viewY) {
		// 死亡中は点滅させる
		if (!isDead || deadCount % 6 >= 2) {
			// Drawn in order: base, middle, then top layer.
			img_b.draw(canvas, viewX, viewY, (int) locX, (int) locY,
					(int) kakudo);
			img_m.draw(canvas, viewX, viewY, (int) locX, (int) locY,
					(int) kakudo);
			img_t.draw(canvas, viewX, viewY, (int) locX, (int) locY,
					(int) kakudo);
		}
	}

	public void drawLife(Canvas canvas, int viewX, int viewY) {
		// The post-decrement shows the bar for 50 calls after damage or repair.
		if (lifeViewCount-- > 0) {
			Life.drawLife(canvas, (int) drawLife, (int) maxLife, (int) locX
					- viewX, (int) locY - viewY);
		}
	}

	public void drawLv(Canvas canvas) {
		canvas.drawText("Attack", 6, 15, ImageManager.textPaint);
		canvas.drawText(": " + attackLv, 58, 15, ImageManager.textPaint);

		canvas.drawText("Mobility", 6, 30, ImageManager.textPaint);
		canvas.drawText(": " + moveLv, 58, 30, ImageManager.textPaint);
	}
	
	/**
	 * Each popup starts 20 px above the tank and rises 2 px per frame, reaching 78 px above it on
	 * frame 29 before it turns off.
	 */
	public void drawItemGet(Canvas canvas, int viewX, int viewY) {
		if (isDrawGetAt) {
			ImageManager.st_at_up.draw(canvas, viewX, viewY, (int)locX,
					(int) locY - drawGetAtCount * 2 - 20);
			drawGetAtCount++;
			if (drawGetAtCount >= drawGetAtMaxCount) {
				isDrawGetAt = false;
			}
		}
		if (isDrawGetMb) {
			ImageManager.st_mb_up.draw(canvas, viewX, viewY, (int)locX,
					(int) locY - drawGetMbCount * 2 - 20);
			drawGetMbCount++;
			if (drawGetMbCount >= drawGetMbMaxCount) {
				isDrawGetMb = false;
			}
		}
		if (isDrawGetRe) {
			ImageManager.st_repair.draw(canvas, viewX, viewY, (int)locX,
					(int) locY - drawGetReCount * 2 - 20);
			drawGetReCount++;
			if (drawGetReCount >= drawGetReMaxCount) {
				isDrawGetRe = false;
			}
		}
	}

	/**
	 * Velocity along the heading; calBackMoveLoc gives the exact opposite velocity for reverse.
	 */
	private void calMoveLoc() {
		double rad = Kakudo.kakudoToRad(kakudo);
		sinRad = Math.sin(rad);
		cosRad = Math.cos(rad);
		moveX = sinRad * moveSpeed;
		moveY = -cosRad * moveSpeed;
	}

	private void calBackMoveLoc() {
		double rad = Kakudo.kakudoToRad(kakudo);
		sinRad = Math.sin(rad);
		cosRad = Math.cos(rad);
		moveX = -sinRad * moveSpeed;
		moveY = cosRad * moveSpeed;
	}

	public int getTeam() {
		return team;
	}

	/**
	 * The box is centred on the position; HEIGHT / 2 is integer division, 41 / 2 = 20.
	 */
	public int getLeft() {
		return (int) locX - WIDTH / 2;
	}

	public int getRight() {
		return (int) locX + WIDTH / 2;
	}

	public int getTop() {
		return (int) locY - HEIGHT / 2;
	}

	public int getBottom() {
		return (int) locY + HEIGHT / 2;
	}

	public int getX() {
		return (int) locX;
	}

	public int getY() {
		return (int) locY;
	}

	public void setKakudoMk(int kakudo) {
		this.kakudoMk = kakudo;
	}

	public double getKakudoMk() {
		return this.kakudoMk;
	}

	private void setKakudo(double kakudo) {
		this.kakudo = kakudo;
	}

	public double getKakudo() {
		return this.kakudo;
	}

	public double getSinRad() {
		return sinRad;
	}

	public double getCosRad() {
		return cosRad;
	}

	public double getMoveX() {
		return moveX;
	}

	public double getMoveY() {
		return moveY;
	}

	public int getWidth() {
		return WIDTH;
	}

	public int getHeight() {
		return HEIGHT;
	}

	/**
	 * Sets the position without clamping or updating oldLocX/oldLocY.
	 */
	public void setLocX(int locX) {
		this.locX = locX;
	}

	public void setLocY(int locY) {
		this.locY = locY;
	}

	public boolean isDead() {
		return isDead;
	}

	public double getMoveSpeedCount() {
		return moveSpeedCount;
	}

}
