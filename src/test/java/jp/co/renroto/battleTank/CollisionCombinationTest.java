/*
 * Checks CollisionCombination.getCombinations on string lists. Each unordered pair should come out
 * exactly once, with the earlier list item first. Lists with fewer than two items should give
 * nothing. Each call should use the items it is given now.
 */
package jp.co.renroto.battleTank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class CollisionCombinationTest {

	@Test
	public void everyPairComesOnceInListOrder() {
		List<List<String>> pairs = new CollisionCombination<String>().getCombinations(Arrays.asList("a", "b", "c", "d"));
		Set<String> seen = new HashSet<String>();
		for (List<String> pair : pairs) {
			assertEquals(2, pair.size());
			// The input is in alphabetical order, so an earlier item compares lower.
			assertTrue(pair.get(0).compareTo(pair.get(1)) < 0);
			// The two letters joined make a key for the pair, and add returns false on a repeat.
			// With four items there are 4·3/2 = 6 pairs.
			assertTrue(seen.add(pair.get(0) + pair.get(1)));
		}
		assertEquals(6, seen.size());
	}

	@Test
	public void fewerThanTwoItemsMakeNoPair() {
		assertTrue(new CollisionCombination<String>().getCombinations(Arrays.asList("a")).isEmpty());
		assertTrue(new CollisionCombination<String>().getCombinations(Arrays.<String>asList()).isEmpty());
	}

	@Test
	public void aListOfTheSameSizeGetsPairsOfItsOwnItems() {
		CollisionCombination<String> combination = new CollisionCombination<String>();
		List<String> items = new ArrayList<String>(Arrays.asList("a", "b"));
		combination.getCombinations(items);
		// The list is changed in place between calls, so the second result must show "c" and not
		// the "b" from the first call on a list of the same size.
		items.set(1, "c");
		assertEquals(Arrays.asList(Arrays.asList("a", "c")), combination.getCombinations(items));
		assertEquals(Arrays.asList(Arrays.asList("d", "e")), combination.getCombinations(Arrays.asList("d", "e")));
	}
}
