package jp.co.renroto.battleTank;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

/**
 * Returns every two-item combination of a list, in index order, caching the result for as long as
 * the list holds the same items.
 */
public class CollisionCombination<T> {
	private int itemSize = -1;
	private int combinationSize = 2;
	private BitSet bitset;
	private List<List<T>> storedCombinationItems = Collections.emptyList();
	private List<T> storedItems;
	
	public List<List<T>> getCombinations(List<T> items) {
		if ( items.equals(storedItems) ) {
			return storedCombinationItems;
		}
		
		storeCombinationItems(items);
		return storedCombinationItems;
	}

	private void storeCombinationItems(List<T> items) {
		itemSize = items.size();
		storedItems = new ArrayList<T>(items);
		// The extra bit at index itemSize acts as the end marker; generation stops once a carry
		// reaches it.
		bitset = new BitSet(itemSize+1);
		bitset.set(0, combinationSize, true);
		storedCombinationItems = getCombinationsImpl(items, combinationSize);
	}
	
	/**
	*
	名前	: getCombinationsImpl
	概説	: オブジェクトの組み合わせを取得する
	引数	: items = オブジェクト配列
	戻り値	: 組み合わせのリスト
	*
	*/
	private List<List<T>> getCombinationsImpl(List<T> items, int size) {
		int itemSize = items.size();
		List<List<T>> result = new ArrayList<List<T>>();
	
		// Each pass reads the set bits as one combination, then advances to the next pattern with
		// the same bit count. For three items: 011, 101, 110, then the carry sets bit 3.
		while ( ! bitset.get(itemSize) ) {
			List<T> pair = new ArrayList<T>();
			int firstIndex = -1;
			for (int i = 0; i < itemSize; i++) {
				if (bitset.get(i)) {
					if ( firstIndex == -1 ) {
						firstIndex = i;
					}
					pair.add(items.get(i));
				}
			}
	
			// 繰り上がりチェック次に1の立っているbitを検索する
			int carried = 0;
			while ( bitset.get(firstIndex) ) {
				bitset.clear(firstIndex);
				firstIndex++;
				carried++;
			}
			bitset.set(firstIndex);
			// The run of ones just cleared, minus the one moved up, is refilled from bit 0, so the
			// number of chosen items stays fixed.
			bitset.set(0, carried - 1);
			result.add(pair);
		}
	
		return result;
	}
}
