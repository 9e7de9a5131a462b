/*
 * Loads every in-game bitmap once into static fields, which stay null until createData runs. Every
 * HoseiImage here wraps a single-frame ImageAnimation and has no outer offset, so drawing it
 * always shows frame 0. Each ImageAnimation keeps one location, so a sprite shared by many objects
 * is repositioned on each draw call. The touch and lever images are plain BitmapDrawables whose
 * bounds GameView sets every frame.
 */
package jp.co.renroto.battleTank;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/**
 *
 * 画像マネージャークラス
 * ゲーム中の画像データを生成し保持します。
 *
 */

public class ImageManager {

	//--------------------------------------------------------
	//ゲーム中画像データ群です
	//--------------------------------------------------------
	public static HoseiImage gard1_1;
	public static HoseiImage gard1_2;
	public static HoseiImage block1_1;
	public static HoseiImage gard0_1;
	public static HoseiImage gard0_2;
	public static HoseiImage block0_1;
	public static HoseiImage tree;
	public static BitmapDrawable touchPanel;
	public static BitmapDrawable touchLeverBase;
	public static BitmapDrawable touchLever;
	public static HoseiImage item_attack_up;
	public static HoseiImage item_mobility_up;
	public static HoseiImage item_repair;
	public static HoseiImage st_at_up;
	public static HoseiImage st_mb_up;
	public static HoseiImage st_repair;
	public static BitmapDrawable lineDrawable;
	public static Paint textPaint;

	//--------------------------------------------------------
	//画像データを生成します
	// [引数]
	// r 		リソース
	//--------------------------------------------------------
	public static void createData(Resources r){

		//--------------------------------------------------------
		//画像データを生成します
		//--------------------------------------------------------
		//GARD1_1 (0,0)
		ImageAnimation imGard11 = new ImageAnimation();
		// The offset -16,-16 puts the given point 16 px right of and below the bitmap's top-left
		// corner; the other map tiles and the tree use the same offset.
		imGard11.addImage(r, R.drawable.gard1_1,-16,-16,1);
		gard1_1 = new HoseiImage(imGard11,0,0);

		//GARD1_2 (0,0)
		ImageAnimation imGard12 = new ImageAnimation();
		imGard12.addImage(r, R.drawable.gard1_2,-16,-16, 1);
		gard1_2 = new HoseiImage(imGard12,0,0);

		//BLOCK1_1 (0,0)
		ImageAnimation imBlock11 = new ImageAnimation();
		imBlock11.addImage(r, R.drawable.block1_1,-16,-16, 1);
		block1_1 = new HoseiImage(imBlock11,0,0);

		//GARD0_1 (0,0)
		ImageAnimation imGard01 = new ImageAnimation();
		imGard01.addImage(r, R.drawable.gard0_1,-16,-16, 1);
		gard0_1 = new HoseiImage(imGard01,0,0);

		//GARD0_2 (0,0)
		ImageAnimation imGard02 = new ImageAnimation();
		imGard02.addImage(r, R.drawable.gard0_2,-16,-16, 1);
		gard0_2 = new HoseiImage(imGard02,0,0);

		//BLOCK0_1 (0,0)
		ImageAnimation imBlock01 = new ImageAnimation();
		imBlock01.addImage(r, R.drawable.block0_1,-16,-16, 1);
		block0_1 = new HoseiImage(imBlock01, 0, 0);

		//TREE (0,0)
		ImageAnimation imTree = new ImageAnimation();
		imTree.addImage(r, R.drawable.tree,-16,-16, 1);
		tree = new HoseiImage(imTree, 0, 0);

		// Alpha 127 of 255 draws the control graphics about half transparent over the field.
		touchPanel = new BitmapDrawable(r, BitmapFactory.decodeResource(r, R.drawable.touch));
		touchPanel.setAlpha(127);

		touchLeverBase = new BitmapDrawable(r, BitmapFactory.decodeResource(r, R.drawable.lever_base));
		touchLeverBase.setAlpha(127);

		touchLever = new BitmapDrawable(r, BitmapFactory.decodeResource(r, R.drawable.lever));
		touchLever.setAlpha(127);

		//アイテム Attack UP (0,0)
		ImageAnimation imItemAt = new ImageAnimation();
		// Item icons use a smaller offset of 9 px on each axis.
		imItemAt.addImage(r, R.drawable.at_up,-9,-9, 1);
		item_attack_up = new HoseiImage(imItemAt,0,0);

		//アイテム Mobility UP (0,0)
		ImageAnimation imItemMb = new ImageAnimation();
		imItemMb.addImage(r, R.drawable.mb_up,-9,-9, 1);
		item_mobility_up = new HoseiImage(imItemMb,0,0);

		//アイテム Repair (0,0)
		ImageAnimation imItemLife = new ImageAnimation();
		imItemLife.addImage(r, R.drawable.life_up,-9,-9, 1);
		item_repair= new HoseiImage(imItemLife,0,0);

		//アイテムゲット_AT (0,0)
		ImageAnimation imItemGetAt = new ImageAnimation();
		// The status labels shift by a different width each, 39, 43 and 34 px, but all by 10 px
		// vertically.
		imItemGetAt.addImage(r, R.drawable.st_at_up,-39,-10, 1);
		st_at_up= new HoseiImage(imItemGetAt,0,0);

		//アイテムゲット_MB (0,0)
		ImageAnimation imItemGetMb = new ImageAnimation();
		imItemGetMb.addImage(r, R.drawable.st_mb_up,-43,-10, 1);
		st_mb_up= new HoseiImage(imItemGetMb,0,0);

		//アイテムゲット_LIFE (0,0)
		ImageAnimation imItemGetRepair = new ImageAnimation();
		imItemGetRepair.addImage(r, R.drawable.st_life_up,-34,-10, 1);
		st_repair= new HoseiImage(imItemGetRepair,0,0);

		//線画像
		Bitmap lineBmp = BitmapFactory.decodeResource(r, R.drawable.line_image);
		// Unlike the control graphics, the line image keeps full opacity.
		lineDrawable = new BitmapDrawable(r, lineBmp);

		// Text paint is white, size 12 and anti-aliased, and is built once here rather than on
		// every frame.
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(12);

	}

}
