/*
 * Tests enemy bases on a fresh field: spawning in list order up to three units, refilling after a
 * loss, a destroyed base's delayed item drop, and a type that spawns nothing. JUnit makes a new
 * instance per test, so each test gets its own field and unit list.
 */
package jp.co.renroto.battleTank.gameObj;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import jp.co.renroto.battleTank.GameActivity;
import jp.co.renroto.battleTank.Loc;
import jp.co.renroto.battleTank.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GardTest {

	// The control select's field: no base and no unit on it.
	private final GameActivity activity = Screen.game().get();
	private final GameField field = Screen.field(activity);
	/**
	 * The asserts read this list after the base moves, so the units the base adds show up here.
	 */
	private final ArrayList<EnemyOne> units = field.getEnemy().getEnemyList();

	private static void move(Gard gard, int times) {
		for (int i = 0; i < times; i++) {
			gard.move();
		}
	}

	@Before
	public void endTheEmptyTour() {
		field.move();
	}

	@Test
	public void spawnsItsListInTurnUpToItsCap() {
		ArrayList<Loc> targets = new ArrayList<Loc>();
		targets.add(new Loc(100, 100));
		targets.add(new Loc(200, 200));
		Gard gard = new Gard(field, GameField.ENEMY_TEAM, 1, "g", 360, 240, Gard.TYPE_STAGE3_AT2, null, targets, 0, 1);
		// From 2000 points at 8 a move, then 5000 points for each unit.
		move(gard, 375);
		assertEquals(0, units.size());
		move(gard, 1);
		// Two more spans of 626 moves bring the count to three, named in list order: two tanks,
		// then a car.
		move(gard, 626 * 2);
		assertEquals(3, units.size());
		assertEquals("g_tank1", units.get(0).getName());
		assertEquals("g_tank2", units.get(1).getName());
		assertEquals("g_car1", units.get(2).getName());
		assertEquals(EnemyOne.TYPE_CAR, units.get(2).getType());
		// Three is the cap: 1000 more moves add nothing.
		move(gard, 1000);
		assertEquals(3, units.size());

		// A destroyed unit frees a place; the turn starts over with the first entry.
		units.get(0).damage(100000);
		// 31 enemy moves are enough for the destroyed unit to leave the list.
		for (int i = 0; i < 31; i++) {
			field.getEnemy().move(field);
		}
		assertEquals(2, units.size());
		move(gard, 626);
		assertEquals(3, units.size());
		assertEquals("g_tank1", units.get(2).getName());
	}

	@Test
	public void destroyedBaseDropsItsItemAfterBlinking() {
		Gard block = new Gard(field, GameField.ENEMY_TEAM, 1, "not", 300, 300, Gard.TYPE_BLOCK, new ItemObj(field, ItemObj.TYPE_MOBILITY_UP));
		block.damage(299);
		move(block, 40);
		block.damage(1);
		// After the killing hit, 30 moves leave nothing to pick up and the 31st drops the item.
		// Level 1 here also shows that 299 points alone did not destroy the base.
		move(block, 30);
		field.getPlayer().setLocX(300);
		field.getPlayer().setLocY(300);
		field.move();
		assertEquals(1, field.getPlayer().getMoveLv());
		move(block, 1);
		field.move();
		assertEquals(2, field.getPlayer().getMoveLv());
	}

	@Test
	public void baseOfATypeWithoutASpawnListSpawnsNothing() {
		Gard gard = new Gard(field, GameField.ENEMY_TEAM, 1, "g", 360, 240, Gard.TYPE_DEFENSIVE);
		move(gard, 1000);
		assertEquals(0, units.size());
	}
}
