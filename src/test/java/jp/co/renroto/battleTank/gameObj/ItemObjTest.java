/*
 * Tests items the tank picks up by driving onto them. It covers each pickup's effect, that an item
 * is used up once taken, and that an item is gone once its time runs out.
 */
package jp.co.renroto.battleTank.gameObj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import jp.co.renroto.battleTank.GameActivity;
import jp.co.renroto.battleTank.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemObjTest {

	private final GameActivity activity = Screen.game().get();
	private final GameField field = Screen.field(activity);
	private final Player player = field.getPlayer();

	/** Moves the field with the tank away from (300, 300), then once with the tank on it. */
	private void stepOnAfter(int moves) {
		for (int i = 0; i < moves; i++) {
			field.move();
		}
		player.setLocX(300);
		player.setLocY(300);
		field.move();
		// Parks the tank away from the items so later field moves pick nothing up.
		player.setLocX(480);
		player.setLocY(700);
	}

	@Before
	public void endTheEmptyTour() {
		field.move();
	}

	@Test
	public void pickupsRaiseAttackAndMobilityAndRepair() {
		// The damage gives the repair something to restore. Surviving 499 more points afterwards
		// shows life is back to full.
		player.damage(100);
		field.addItem(new ItemObj(field, ItemObj.TYPE_ATTACK_UP, 300, 300));
		field.addItem(new ItemObj(field, ItemObj.TYPE_MOBILITY_UP, 300, 300));
		field.addItem(new ItemObj(field, ItemObj.TYPE_REPAIR, 300, 300));
		stepOnAfter(0);
		assertEquals(2, player.getAttackLv());
		assertEquals(2, player.getMoveLv());
		player.damage(499);
		assertFalse(player.isDead());
		// Picked up items are gone.
		stepOnAfter(0);
		assertEquals(2, player.getAttackLv());
	}

	@Test
	public void itemsLastTheirTimeAndBlinkThenGo() {
		field.addItem(new ItemObj(field, ItemObj.TYPE_ATTACK_UP, 300, 300));
		stepOnAfter(298);
		assertEquals(2, player.getAttackLv());
		field.addItem(new ItemObj(field, ItemObj.TYPE_ATTACK_UP, 300, 300));
		// An item can still be taken on its 299th field move but not on its 300th.
		stepOnAfter(299);
		assertEquals(2, player.getAttackLv());
	}
}
