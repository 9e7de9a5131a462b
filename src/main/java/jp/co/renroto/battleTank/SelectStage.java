/*
 * Builds a scrolling list of stages from FileManager.getGameFiles, followed by a banner ad. Each
 * visible stage gets a separator line and a block showing its number and completion count. A tap
 * anywhere in that block calls GameActivity.selectStageNum with the stage number. The owner calls
 * onAdmobDestroy to release the ad view.
 */
package jp.co.renroto.battleTank;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class SelectStage extends ScrollView {

	/**
	 * Holds the banner created by the latest setSelectStage call, which the constructor always
	 * runs.
	 */
	AdView adView;


	public SelectStage(Context context,int fileNum) {
		super(context);
		FileManager.readGameFile(context , 1);
		setSelectStage(context , fileNum);
	}

	public void setSelectStage(Context context, int fileNum) {


		// A ScrollView holds a single child, so the previous tree must go before the new layout is
		// added.
		this.removeAllViews();


		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.BLACK);
		this.addView(layout);


		TextView label = new TextView(context);
		label.setText("Select Stage");
		label.setTextSize(22);
		label.setBackgroundColor(Color.BLACK);
		label.setId(0);
		label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		label.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				Log.d("Test","TouchLabel:");
			}
		});
		layout.addView(label);

		for(GameFile gameFile : FileManager.getGameFiles()){
			// A viewFlg of 0 hides a stage; any other value shows it. For stages 1, 2 and 3 with
			// flags 1, 1 and 0, only Stage 1 and Stage 2 get rows.
			if(gameFile.viewFlg == 0)continue;

			LinearLayout layoutLine = getLayoutH(context);

			TextView textSpc = new TextView(context);
			textSpc.setHeight(1);
			textSpc.setWidth(40);
			layoutLine.addView(textSpc);

			ImageView lineText = new ImageView(context);
			lineText.setId(gameFile.stageNum);
			lineText.setImageDrawable(ImageManager.lineDrawable);
			lineText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			layoutLine.addView(lineText);

			layout.addView(layoutLine);


			// A final local copy lets each iteration's listeners capture their own stage number.
			final int stageN = gameFile.stageNum;




			LinearLayout layoutStage = new LinearLayout(context);
			layoutStage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layoutStage.setOrientation(LinearLayout.VERTICAL);
			layoutStage.setBackgroundColor(Color.BLACK);

			layout.addView(layoutStage);
			// The block and both of its texts each get the same listener, so a tap on any part
			// selects this stage.
			layoutStage.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					GameActivity gameActivity = (GameActivity)SelectStage.this.getContext();
					gameActivity.selectStageNum(stageN);
				}
			});


			TextView stageNum = new TextView(context);
			stageNum.setText(" Stage " + gameFile.stageNum);
			stageNum.setTextSize(20);
			stageNum.setId(gameFile.stageNum);
			stageNum.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			stageNum.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					GameActivity gameActivity = (GameActivity)SelectStage.this.getContext();
					gameActivity.selectStageNum(stageN);
				}
			});
			layoutStage.addView(stageNum);

			TextView clearNum = new TextView(context);
			clearNum.setText(" CompleteCount : " + gameFile.clearNum );
			clearNum.setTextSize(14);
			clearNum.setId(gameFile.stageNum);
			clearNum.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			clearNum.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					GameActivity gameActivity = (GameActivity)SelectStage.this.getContext();
					gameActivity.selectStageNum(stageN);
				}
			});
			layoutStage.addView(clearNum);

		}



		// admob表示
		adView = new AdView((Activity)context ,AdSize.BANNER , "YOUR_ADMOB_PUBLISHER_ID");
		AdRequest adRequest = new AdRequest();
		layout.addView(adView);
		adView.loadAd(adRequest);

	}


	/**
	 * Does nothing if no ad view exists.
	 */
	public void onAdmobDestroy(){
		if(adView != null)adView.destroy();
	}


	/**
	 * 横配置レイアウト
	 * @param context
	 * @return
	 */
	private LinearLayout getLayoutH(Context context){
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setBackgroundColor(Color.BLACK);
		return layout;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // Unlike SelectCtrl, this passes touches to ScrollView, so dragging scrolls the list.
	    return super.onTouchEvent(event);
	}

}
