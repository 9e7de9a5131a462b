/*
 * Holds every live projectile as a list of ShotOne objects. addShot appends one, move() advances
 * each and drops finished ones, and checkShock tests each against a game object. draw renders them
 * all with one shared RotateImage whose frame 0 is the shell and frames 1–6 the explosion; the
 * static lists hold those frame indices for ShotOne to use.
 */
package jp.co.renroto.battleTank.gameObj;

import android.content.res.Resources;
import android.graphics.Canvas;

import java.util.ArrayList;

import jp.co.renroto.battleTank.ImageAnimation;
import jp.co.renroto.battleTank.R;
import jp.co.renroto.battleTank.RotateImage;

public class Shot {
	private GameField gameField;
	private RotateImage img;
	private int DRAW_HOSEI_Y = 6;
	private ArrayList<ShotOne> shotList;

	/**
	 * Frame index lists into img, rebuilt by each constructor call.
	 */
	public static ArrayList<Integer> normalAnimeList;
	public static ArrayList<Integer> bakuhaAnimeList;

	public Shot(Resources r, GameField gameField) {
		this.gameField = gameField;

		ImageAnimation imga = new ImageAnimation();
		// These frame indices must match the numbers placed in normalAnimeList and bakuhaAnimeList
		// below.
		imga.addImage(r, R.drawable.shot, -1, -4, 1); // 0
		imga.addImage(r, R.drawable.bakuha0, -48, -48, 0); // 1
		imga.addImage(r, R.drawable.bakuha1, -48, -48, 0); // 2
		imga.addImage(r, R.drawable.bakuha2, -48, -48, 0); // 3
		imga.addImage(r, R.drawable.bakuha3, -48, -48, 0); // 4
		imga.addImage(r, R.drawable.bakuha4, -48, -48, 0); // 5
		imga.addImage(r, R.drawable.bakuha5, -48, -48, 0); // 6

		img = new RotateImage(imga, 0, DRAW_HOSEI_Y);

		shotList = new ArrayList<ShotOne>();

		normalAnimeList = new ArrayList<Integer>();
		normalAnimeList.add(0);
		bakuhaAnimeList = new ArrayList<Integer>();
		bakuhaAnimeList.add(1);
		bakuhaAnimeList.add(2);
		bakuhaAnimeList.add(3);
		bakuhaAnimeList.add(4);
		bakuhaAnimeList.add(5);
		bakuhaAnimeList.add(6);
	}

	public void reset() {
		// Drops every shot at once by swapping in a new list.
		shotList = new ArrayList<ShotOne>();
	}

	public void addShot(int team, double kakudo, double sinRad,
			double cosRad, double x, double y, int kyori, float shotPower) {
		ShotOne shotOne = new ShotOne(team, kakudo, sinRad, cosRad, x, y,
				kyori, shotPower);
		shotList.add(shotOne);
	}

	public void checkShock(GameObj obj) {
		for (ShotOne one : shotList) {
			one.checkShock(obj);
		}
	}

	public void move() {
		// Walking backward lets dead shots be removed without skipping the next element.
		for (int i = shotList.size() - 1; i >= 0; i--) {
			ShotOne so = shotList.get(i);
			so.move();
			if (so.isDead()) {
				shotList.remove(so);
			}
		}
	}

	public void draw(Canvas canvas, int viewX, int viewY) {
		for (ShotOne so : shotList) {
			// Each shot draws itself using the shared image and the field.
			so.draw(canvas, gameField, img, viewX, viewY);
		}
	}

}
