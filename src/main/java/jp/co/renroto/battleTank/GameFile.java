/*
 * One stage's save record; getString serialises it as a "stage,view,clears" line ending in a
 * newline.
 */
package jp.co.renroto.battleTank;

public class GameFile {
	public int viewFlg;
	public int stageNum;
	public int clearNum;
	
	public GameFile(int stageNum ,int viewFlg,int clearNum){
		this.stageNum = stageNum;
		this.viewFlg = viewFlg;
		this.clearNum = clearNum;
	}
	
	public String getString(){
		return stageNum+","+viewFlg+","+clearNum+"\n";
	}
}
