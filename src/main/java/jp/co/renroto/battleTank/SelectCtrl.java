/*
 * Builds a scrolling screen where the player picks lever or pad control and confirms with OK. The
 * constructor reads game file 1 through FileManager and then calls setSelectCtrl. setSelectCtrl
 * clears and rebuilds the whole view tree, and marks the current choice with ">>" based on
 * GameActivity.ctrlType. Rows call GameActivity.selectCtrl or selectCtrlOk when tapped. The
 * context is cast to GameActivity in several places, so this view only works inside that activity.
 */
package jp.co.renroto.battleTank;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class SelectCtrl extends ScrollView {


	public SelectCtrl(Context context) {
		super(context);
		// Game file 1 is read before any view is built, so its data is loaded each time this
		// screen is constructed.
		FileManager.readGameFile(context, 1);
		setSelectCtrl(context);
	}

	public void setSelectCtrl(Context context) {

		// The cast throws ClassCastException unless the context is a GameActivity. Its ctrlType
		// decides which row gets the ">>" marker further down.
		GameActivity gameActivity = (GameActivity)this.getContext();

		// A ScrollView accepts only one direct child, so the old tree is removed first. Without
		// this, a second call would fail when adding the new layout.
		this.removeAllViews();

		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.BLACK);
		this.addView(layout);

		TextView label = new TextView(context);
		label.setText(" Select Control");
		label.setTextSize(14);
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
		// Each getLine call returns a new separator row, because one view cannot be added to two
		// parents.
		LinearLayout layoutLine = getLine(context);
		layout.addView(layoutLine);



		//---------------- レバー操作

		LinearLayout layoutLever = new LinearLayout(context);
		layoutLever.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutLever.setOrientation(LinearLayout.VERTICAL);
		layoutLever.setBackgroundColor(Color.BLACK);

		layoutLever.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				GameActivity gameActivity = (GameActivity)SelectCtrl.this.getContext();
				// The row and its label both select lever control, so a tap anywhere on the row
				// selects it.
				gameActivity.selectCtrl(GameActivity.CTRL_TOUCH_LEVER);
			}
		});
		layoutLever.addView(getSpc(context));

		LinearLayout layoutLabel = getLayoutH(context);
		// The current row gets a 20-wide ">>" text. The other row gets a blank view 1 high and 20
		// wide, so both labels start at the same x.
		if(gameActivity.ctrlType == GameActivity.CTRL_TOUCH_LEVER){
			TextView textSpc = new TextView(context);
			textSpc.setText(" >>");
			textSpc.setWidth(20);
			layoutLabel.addView(textSpc);

		}else{
			TextView textSpc = new TextView(context);
			textSpc.setHeight(1);
			textSpc.setWidth(20);
			layoutLabel.addView(textSpc);
		}

		TextView leverText = new TextView(context);
		leverText.setText(" Lever Control");
		leverText.setTextSize(18);
		leverText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// The label row has its own listener, so it handles taps on itself and its text. Taps
		// there run the same call as a tap on the outer row.
		layoutLabel.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				GameActivity gameActivity = (GameActivity)SelectCtrl.this.getContext();
				gameActivity.selectCtrl(GameActivity.CTRL_TOUCH_LEVER);
			}
		});
		layoutLabel.addView(leverText);
		layoutLever.addView(layoutLabel);
		layoutLever.addView(getSpc(context));

		layout.addView(layoutLever);
		LinearLayout layoutLine2 = getLine(context);
		layout.addView(layoutLine2);



		//---------------- パッド操作
		LinearLayout layoutPad = new LinearLayout(context);
		layoutPad.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutPad.setOrientation(LinearLayout.VERTICAL);
		layoutPad.setBackgroundColor(Color.BLACK);

		layoutPad.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				GameActivity gameActivity = (GameActivity)SelectCtrl.this.getContext();
				// Tapping the pad row always selects the M pad, though S, M and L all count as pad
				// control for the marker.
				gameActivity.selectCtrl(GameActivity.CTRL_TOUCH_M);
			}
		});
		layoutPad.addView(getSpc(context));

		// The variable is reused for a fresh horizontal row. The lever row keeps its own instance,
		// which was already added above.
		layoutLabel = getLayoutH(context);
		// Any of the S, M or L pads marks pad control as current.
		if(gameActivity.ctrlType == GameActivity.CTRL_TOUCH_S || gameActivity.ctrlType == GameActivity.CTRL_TOUCH_M
				|| gameActivity.ctrlType == GameActivity.CTRL_TOUCH_L){
			TextView textSpc = new TextView(context);
			textSpc.setText(" >>");
			textSpc.setWidth(20);
			layoutLabel.addView(textSpc);

		}else{
			TextView textSpc = new TextView(context);
			textSpc.setHeight(1);
			textSpc.setWidth(20);
			layoutLabel.addView(textSpc);
		}

		TextView padText = new TextView(context);
		padText.setText(" Pad Control");
		padText.setTextSize(18);
		padText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		layoutLabel.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				GameActivity gameActivity = (GameActivity)SelectCtrl.this.getContext();
				gameActivity.selectCtrl(GameActivity.CTRL_TOUCH_M);
			}
		});
		layoutLabel.addView(padText);
		layoutPad.addView(layoutLabel);
		layoutPad.addView(getSpc(context));

		layout.addView(layoutPad);
		LinearLayout layoutLine3 = getLine(context);
		layout.addView(layoutLine3);



		//---------------- OK
		LinearLayout layoutOk = new LinearLayout(context);
		layoutOk.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutOk.setOrientation(LinearLayout.VERTICAL);
		layoutOk.setBackgroundColor(Color.BLACK);

		layoutOk.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				GameActivity gameActivity = (GameActivity)SelectCtrl.this.getContext();
				gameActivity.selectCtrlOk();
			}
		});
		layoutOk.addView(getSpc(context));

		TextView okText = new TextView(context);
		okText.setText(" OK");
		okText.setTextSize(18);
		okText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The text carries the same OK action as its row, so a tap on the full-width text and a
		// tap on the row's spacers both confirm.
		okText.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				GameActivity gameActivity = (GameActivity)SelectCtrl.this.getContext();
				gameActivity.selectCtrlOk();
			}
		});
		layoutOk.addView(okText);
		layoutOk.addView(getSpc(context));

		layout.addView(layoutOk);


	}
	/**
	 * 横配置レイアウト
	 * @param context
	 * @return
	 */
	private LinearLayout getLayoutH(Context context){
		// Returns a black horizontal row that wraps its content in width and fills its parent in
		// height. Callers fill it with a spacer and a label or image.
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setBackgroundColor(Color.BLACK);
		return layout;
	}

	/**
	 * Returns a separator row: a blank view 40 wide and 1 high indents the line image by 40.
	 */
	private LinearLayout getLine(Context context){
		LinearLayout layoutLine = getLayoutH(context);


		TextView textSpc = new TextView(context);
		textSpc.setHeight(1);
		textSpc.setWidth(40);
		layoutLine.addView(textSpc);

		ImageView lineText = new ImageView(context);
		// Every separator uses the same static drawable from ImageManager.
		lineText.setImageDrawable(ImageManager.lineDrawable);
		lineText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		layoutLine.addView(lineText);
		return layoutLine;
	}

	/**
	 * Small spacer row; a tap on it goes to the row that holds it.
	 */
	private TextView getSpc(Context context){
		TextView textSpc = new TextView(context);
		textSpc.setText(" ");
		textSpc.setTextSize(6);
		textSpc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return textSpc;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    return false;
	}

}
