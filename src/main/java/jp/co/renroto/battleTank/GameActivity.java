/*
 * Runs the tank game screen: the game view sits under a control-selection overlay and a hidden
 * stage-selection overlay. Touch, tilt and menu input become sensor or lever values on GameView.
 * The flow goes selectCtrl, then selectCtrlOk (which shows stage selection), then selectStageNum
 * (which hides it, marks play and restarts the field). The menu, the back dialog and any touch
 * pause or resume the field, and ctrlType picks which input path feeds the view.
 */
package jp.co.renroto.battleTank;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.List;

public class GameActivity extends Activity implements SensorEventListener {	

	/**
	 * The control and vibration constants double as options-menu item ids, so the menu handlers
	 * switch on them directly.
	 */
	public static final int CTRL_TOUCH_S = 11;
	public static final int CTRL_TOUCH_M = 12;
	public static final int CTRL_TOUCH_L = 13;
	public static final int CTRL_TOUCH_LEVER = 16;
	public static final int CTRL_ORIENTATION = 21;
	public static final int VIB_ON = 31;
	public static final int VIB_OFF = 32;

	private final int STATE_SELECT_CTRL = 1;
	private final int STATE_SELECT_STAGE = 2;
	private final int STATE_GAME = 3;

	private int state = STATE_SELECT_CTRL;

	private GameView gameView;
	private SelectStage selectStage;
	private SelectCtrl selectCtrl;

	public int ctrlType = CTRL_TOUCH_LEVER;
	private int vibType = VIB_ON;

	private SensorManager mSensorManager;
	private boolean mRegisteredSensor;
	private int SENSOR_TYPE = Sensor.TYPE_ORIENTATION;
	
	/**
	 * Display size in pixels, refreshed on configuration change; the touch pad and the levers are
	 * placed from the bottom and right edges using these values.
	 */
	private int gamenSizeW = 0;
	private int gamenSizeH = 0;

	/**
	 * Holds a Configuration orientation value, which onTouchEvent uses to rotate the touch-pad
	 * axes.
	 */
	public int orientation;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		orientation = getResources().getConfiguration().orientation;
		mRegisteredSensor = false;
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		Display disp = ((WindowManager) getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		gamenSizeW = disp.getWidth();
		gamenSizeH = disp.getHeight();

		// Without the start-data extra, the activity hands over to the title screen and finishes,
		// leaving gameView and both overlays null.
		GameStartData startData = (GameStartData) getIntent().getSerializableExtra("GameStartData");
		if(startData == null){
			startTitle();
		}else{
			gameView = new GameView(this);
			setContentView(gameView);
			selectCtrl = new SelectCtrl(this);
			addContentView(selectCtrl, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			selectStage = new SelectStage(this,1);
			addContentView(selectStage, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			selectStage.setVisibility(View.INVISIBLE);
			// Starts the field at stage -1 at once, which also sets state to STATE_GAME before any
			// stage is chosen.
			selectStageNum(-1);
		}
	}
	
	private void startTitle(){
		Intent launchApp = new Intent(getApplicationContext(), TitleActivity.class); 
		startActivity(launchApp);
		finish();
	}
	
	public void selectStageOn(){
		state = STATE_SELECT_STAGE;
		selectStage.setSelectStage(this,1);
		selectStage.setVisibility(View.VISIBLE);
	}

	private void selectStageOff(){
		state = STATE_GAME;
		selectStage.setVisibility(View.INVISIBLE);
	}

	public boolean isStateGame(){
		return state == STATE_GAME;
	}
	
	public void selectStageNum(int stageNum){
		selectStageOff();
		gameView.getGameField().setStageNum(stageNum);
		gameView.getGameField().retry(true);
	}

	public void selectCtrl(int ctrl){
		ctrlType = ctrl;
		selectCtrl.setSelectCtrl(this);
	}

	public void selectCtrlOk(){
		selectCtrl.setVisibility(View.INVISIBLE);
		selectStageOn();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		SubMenu CtrlMenu = menu.addSubMenu("Control");
		CtrlMenu.add(10, CTRL_TOUCH_LEVER, 0, "TouchLever");
		CtrlMenu.add(10, CTRL_TOUCH_S, 0, "TouchScreen S");
		CtrlMenu.add(10, CTRL_TOUCH_M, 0, "TouchScreen M");
		CtrlMenu.add(10, CTRL_TOUCH_L, 0, "TouchScreen L");
		CtrlMenu.add(10, CTRL_ORIENTATION, 0, "OrientationSensor");
		// Group 10 is exclusive-checkable, so only one control item shows a check at a time.
		CtrlMenu.setGroupCheckable(10, true, true);

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Both vibration items are removed and only the one that switches away from the current
		// vibType is added back.
		menu.removeItem(VIB_ON);
		menu.removeItem(VIB_OFF);
		if(vibType == VIB_OFF){
			menu.add(0, VIB_ON, 0, "Vibrate On");
		}
		if(vibType == VIB_ON){
			menu.add(0, VIB_OFF, 0, "Vibrate Off");
		}

		// Item 0 is the Control submenu, because onCreateOptionsMenu adds it before any vibration
		// item; its item whose id equals ctrlType gets checked.
		MenuItem menuItem = menu.getItem(0);
		SubMenu CtrlMenu = menuItem.getSubMenu();
		CtrlMenu.findItem(ctrlType).setChecked(true);
		
		// The field stays paused while the menu is open; closing the menu or picking any handled
		// item unpauses it.
		gameView.getGameField().setPause(true);
		return true;
	}
	
	@Override
	public void onOptionsMenuClosed(Menu menu){
		super.onOptionsMenuClosed(menu);
		gameView.getGameField().setPause(false);
	}

	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		super.onMenuItemSelected(featureId, item);

		switch (item.getItemId()) {
		case CTRL_TOUCH_S:
			ctrlType = CTRL_TOUCH_S;
			// Touch modes release the orientation lock and zero the sensor values, so input from
			// the previous mode stops steering.
			setFixedOrientation(false);
			gameView.setSensorX(0);
			gameView.setSensorY(0);
			gameView.getGameField().setPause(false);
			break;
		case CTRL_TOUCH_M:
			ctrlType = CTRL_TOUCH_M;
			setFixedOrientation(false);
			gameView.setSensorX(0);
			gameView.setSensorY(0);
			gameView.getGameField().setPause(false);
			break;
		case CTRL_TOUCH_L:
			ctrlType = CTRL_TOUCH_L;
			setFixedOrientation(false);
			gameView.setSensorX(0);
			gameView.setSensorY(0);
			gameView.getGameField().setPause(false);
			break;
		case CTRL_TOUCH_LEVER:
			ctrlType = CTRL_TOUCH_LEVER;
			setFixedOrientation(false);
			gameView.setSensorX(0);
			gameView.setSensorY(0);
			gameView.getGameField().setPause(false);
			break;
		case CTRL_ORIENTATION:
			ctrlType = CTRL_ORIENTATION;
			// Tilt control locks the current screen orientation, since tilting could otherwise
			// make the system rotate the display.
			setFixedOrientation(true);
			gameView.setSensorX(0);
			gameView.setSensorY(0);
			gameView.getGameField().setPause(false);
			break;
		case VIB_OFF:
			vibType = VIB_OFF;
			gameView.getGameField().setVibFlg(false);
			gameView.getGameField().setPause(false);
			break;
		case VIB_ON:
			vibType = VIB_ON;
			gameView.getGameField().setVibFlg(true);
			gameView.getGameField().setPause(false);
			break;
		}
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		boolean ret;
		// Back opens an exit dialog and pauses the field; Exit finishes the activity, while cancel
		// or dismissing the dialog resumes play.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			AlertDialog dialog = new AlertDialog.Builder(this)
					.setTitle("Tank                ")
					.setMessage("Exit？")
					.setPositiveButton("Exit",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di,
								int whichButton) {
							finish();
						}
					})
					.setNegativeButton("cancel",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di,
								int whichButton) {
							gameView.getGameField().setPause(false);
						}
					})
					.setOnCancelListener(
							new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							gameView.getGameField().setPause(false);
						}
					})
					.create();
			dialog.show();

			gameView.getGameField().setPause(true);
			ret = false;
		} else {
			ret = super.onKeyDown(keyCode, msg);
		}
		return ret;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listens to the first orientation sensor found, if there is one; mRegisteredSensor
		// records whether registration succeeded, so onPause unregisters only in that case.
		List<Sensor> sensor = mSensorManager.getSensorList(SENSOR_TYPE);
		if (sensor.size() > 0) {
			Sensor s = sensor.get(0);
			mRegisteredSensor = mSensorManager.registerListener(this, s, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	protected void onPause() {
		if (mRegisteredSensor) {
			mSensorManager.unregisterListener(this);
			mRegisteredSensor = false;
		}
		super.onPause();
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	@Override	 
	public void onConfigurationChanged(Configuration config) {	

		super.onConfigurationChanged(config);
		orientation = config.orientation;
	    Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		gamenSizeW = disp.getWidth();
		gamenSizeH = disp.getHeight();
		// Size and orientation are re-read before GameView resizes, because the pad and lever
		// bounds depend on them.
		gameView.setGameSize(this);
	}

    public void setFixedOrientation(Boolean flg) { 
    	if(flg){
    		Configuration config = getResources().getConfiguration(); 
    		// Only landscape and portrait get locked; any other orientation leaves the requested
    		// orientation unchanged.
    		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) { 
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
    		} else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) { 
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
    		}
    	}else{
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    	}
    } 

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Tilt reaches GameView only in orientation mode; for this sensor type values[1] is pitch
		// and values[2] is roll in degrees, truncated to int.
		if (ctrlType == CTRL_ORIENTATION
				&& event.sensor.getType() == SENSOR_TYPE) {
			gameView.setSensorX((int) event.values[1]);
			gameView.setSensorY((int) event.values[2]);
		}
	}

	/**
	 * 画面にタッチされたとき（押して離すのを含む）
	 * @param event イベント
	 * @return 処理結果
	 */
	public boolean onTouchEvent(MotionEvent event) {

		// Any touch ends a pause before the control-specific handling runs.
		if(gameView.getGameField().isPause()){
			gameView.getGameField().setPause(false);
		}	

		if(isLeverAction()){
			return this.onTouchLever(event);
		}

		// Tilt mode consumes the touch without changing the sensor values.
		if(ctrlType != CTRL_TOUCH_S && ctrlType != CTRL_TOUCH_M && ctrlType != CTRL_TOUCH_L){
			return true;
		}
        int action = event.getAction();
        if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE){
    		float panelSizeRitsu = 1;
    		if(ctrlType == CTRL_TOUCH_M){
    			panelSizeRitsu = 1.25f;
    		}
    		if(ctrlType == CTRL_TOUCH_L){
    			panelSizeRitsu = 1.5f;
    		}
	    	// The pad half-width r is 60, 72.5 or 85 for S, M and L. tx and ty reduce to H - r - y
	    	// and r - x, so the pad is a square centred r pixels from the left and bottom edges.
	    	// For example, with L, H 480 and a touch at (100, 380), tx is 15 and ty is -15.
	    	float touchHankei = 10 + 50 * panelSizeRitsu;
	        float tx  =  -event.getY() + touchHankei  + gamenSizeH - touchHankei * 2.0f;
	        float ty  = -event.getX() + touchHankei;
	    	// Inside the square the offsets become sensor values; in landscape X takes ty and Y
	    	// takes -tx. A touch outside the pad zeroes both values.
	    	if(tx > -touchHankei && tx < touchHankei && ty > -touchHankei && ty < touchHankei){
			    	if(orientation == Configuration.ORIENTATION_PORTRAIT){
			    		gameView.setSensorX((int)tx);
			   	 		gameView.setSensorY((int)ty);
			    	}else if(orientation == Configuration.ORIENTATION_LANDSCAPE){
			    		gameView.setSensorX((int)ty);
					    gameView.setSensorY((int)-tx);
		    		}else if(orientation == Configuration.ORIENTATION_SQUARE){
			    		gameView.setSensorX((int)tx);
			   	 		gameView.setSensorY((int)ty);
		    		}
    		}else{
	    		gameView.setSensorX(0);
	   	 		gameView.setSensorY(0);
    		}
        }

        if(action == MotionEvent.ACTION_UP){
    		gameView.setSensorX(0);
   	 		gameView.setSensorY(0);
        }
		return super.onTouchEvent(event);
	}

	public boolean isLeverAction(){
    	return (ctrlType == CTRL_TOUCH_LEVER);
	}
	
	public boolean onTouchLever(MotionEvent event) {
		// getAction() keeps the pointer-index bits, so the ACTION_POINTER_1 and ACTION_POINTER_2
		// values match only the first or second pointer; a third pointer's down or up matches
		// neither branch.
		for(int i=0;i<event.getPointerCount();i++){
	        int action = event.getAction();
	        int index = event.getPointerId(i);
	        float x = event.getX(i);
	        // y is the height above a lever centre that sits 73 pixels above the bottom edge,
	        // clamped below to -25..25. With H 480, a touch at y 400 gives 7, and a touch at y 300
	        // gives 107, which is clamped to 25.
	        float y = gamenSizeH - event.getY(i) - 73;
	        if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ||
	        		action == MotionEvent.ACTION_POINTER_1_DOWN || action == MotionEvent.ACTION_POINTER_2_DOWN){
	        	// For pointer-specific actions, only pointer id 0 (POINTER_1) or id 1 (POINTER_2)
	        	// is handled; any other pointer is skipped.
	        	if(action == MotionEvent.ACTION_POINTER_1_DOWN && index != 0){
	        		continue;
	        	}
	        	if(action == MotionEvent.ACTION_POINTER_2_DOWN && index != 1){
	        		continue;
	        	}
	        	
	        	if(y < -25){
	        		y = -25;
	        	}
	        	if(y > 25){
	        		y = 25;
	        	}
	    	    // The left 140-pixel strip drives lever 1 and the right 140-pixel strip drives
	    	    // lever 2; touches between the strips are ignored.
	    	    if(x < 140){
		    		gameView.setLeverY1((int) y);
		 	    }else if(x > gamenSizeW - 140){
			    	gameView.setLeverY2((int) y);
	    		}
	        }
	
	        if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ||
	        		action == MotionEvent.ACTION_POINTER_1_UP || action == MotionEvent.ACTION_POINTER_2_UP){
	        	if(action == MotionEvent.ACTION_POINTER_1_UP && index != 0){
	        		continue;
	        	}
	        	if(action == MotionEvent.ACTION_POINTER_2_UP && index != 1){
	        		continue;
	        	}
	    	    // On release, the lever whose strip contains the lifting finger's x returns to 0.
	    	    if(x < 140){
		    		gameView.setLeverY1(0);
		 	    }else if(x > gamenSizeW - 140){
			    	gameView.setLeverY2(0);
	    		}
	        }
		}

        return super.onTouchEvent(event);
	}

	public int getCtrlType(){
		return ctrlType;
	}
	
	public void onDestroy() {
		// selectStage is null when onCreate went to the title screen, hence the check.
		if(selectStage != null) {
			selectStage.onAdmobDestroy();
		}
		super.onDestroy();
	}
}
