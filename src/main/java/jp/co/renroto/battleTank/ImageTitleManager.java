/*
 * Loads the four title-screen images into static fields, which stay null until createData runs.
 * Each is a single-frame ImageAnimation with its own offset inside a HoseiImage that has none, so
 * the point passed to draw lands that many pixels inside the image.
 */
package jp.co.renroto.battleTank;

import android.content.res.Resources;

/**
 *
 * タイトル画面の画像マネージャークラス
 * タイトル画面の画像データを生成し保持します。
 *
 */

public class ImageTitleManager {

	public static HoseiImage title_txt;
	public static HoseiImage tank1;
	public static HoseiImage start_txt;
	public static HoseiImage more_txt;
	
	//-------------------------------------------------------
	//画像データを生成します
	// [引数]
	// r 		リソース
	//-------------------------------------------------------
	public static void createData(Resources r){
		
		//Title (0,0)
		ImageAnimation atitle_txt = new ImageAnimation();
		atitle_txt.addImage( r, R.drawable.tl_title,-58,-12, 1);
		title_txt = new HoseiImage(atitle_txt,0,0);

		//Tank (0,0)
		ImageAnimation atank1 = new ImageAnimation();
		// For example, the tank drawn at (200,150) has its top-left corner at (84,78).
		atank1.addImage( r, R.drawable.tl_tank1,-116,-72, 1);
		tank1 = new HoseiImage(atank1,0,0);

		//Start (0,0)
		ImageAnimation astart_txt = new ImageAnimation();
		astart_txt.addImage( r, R.drawable.tl_start,-30,-14, 1);
		start_txt = new HoseiImage(astart_txt,0,0);

		//More (0,0)
		ImageAnimation amore_txt = new ImageAnimation();
		amore_txt.addImage( r, R.drawable.tl_more,-22,-14, 1);
		more_txt = new HoseiImage(amore_txt,0,0);

	}
	
}
