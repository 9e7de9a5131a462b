/*
 * Holds a list of target names with a location, plus an optional second list and location; the
 * two-argument constructor leaves the second pair null.
 */
package jp.co.renroto.battleTank.gameObj;

import java.util.ArrayList;

import jp.co.renroto.battleTank.Loc;

public class Target {
	private ArrayList<String> targetList = null;
	private Loc moveLoc = null;
	private ArrayList<String> secondTargetList = null;
	private Loc secondMoveLoc = null;

	public Target(ArrayList<String> targetList, Loc moveLoc) {
		this.targetList = targetList;
		this.moveLoc = moveLoc;
	}

	public Target(ArrayList<String> targetList, Loc moveLoc,
			ArrayList<String> secondTargetList, Loc secondMoveLoc) {
		this.targetList = targetList;
		this.moveLoc = moveLoc;
		this.secondTargetList = secondTargetList;
		this.secondMoveLoc = secondMoveLoc;
	}
}
