/*
 * Keeps tasks in an array-backed binary min-heap: a task's children sit at 2i+1 and 2i+2, and no
 * child compares below its parent, so the smallest task stays at index 0. add appends and sifts
 * up. removeAt moves the last task into the hole and sifts it up or down. swap keeps each task's o
 * field equal to its slot, so a caller can remove a task by index. The size lives in a volatile
 * field reached through a field updater.
 */
package app.coroutines2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;
import k9.l0;
import k9.m0_2;

public class TaskHeap {

    /**
     * Created lazily with room for 4 and doubled when full; slots at or past the size hold null.
     */
    public l0[] heap;

    public final static AtomicIntegerFieldUpdater sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(TaskHeap.class, "_size$volatile");

    private volatile int _size$volatile;

    /**
     * Growth happens when size equals length, so a full array of 4 is copied into 8 slots before
     * the new task goes at index 4. The task receives d(this) before it is placed.
     */
    public final void add(l0 task) {
        task.d((m0_2) this);
        l0[] heap = this.heap;

        if (heap == null) {
            heap = new l0[4];
            this.heap = heap;
        } else if (sizeUpdater.get(this) >= heap.length) {
            Object[] tempHeap = Arrays.copyOf(heap, sizeUpdater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(tempHeap, "copyOf(...)");
            heap = (l0[]) tempHeap;
            this.heap = heap;
        }

        int index = sizeUpdater.get(this);
        sizeUpdater.set(this, index + 1);
        heap[index] = task;

        // Records the slot before sifting, so swap can keep it current as the task climbs.
        task.o = index;
        siftUp(index);
    }

    public final l0 removeAt(int removeIndex) {
        l0[] heap = this.heap;
        Intrinsics.checkNotNull(heap);

        // Shrinking first makes the new size the index of the slot that will be returned.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);

        // When the removed task was last, no reorder is needed. Otherwise the last task fills the
        // hole: removing index 1 of 5 swaps slots 1 and 4, then the filler moves up if it is below
        // its parent, or else down.
        if (removeIndex < sizeUpdater.get(this)) {
            swap(removeIndex, sizeUpdater.get(this));
            reorder:
            {
                int parent = (removeIndex - 1) / 2;
                if (removeIndex > 0) {
                    l0 node = heap[removeIndex];
                    Intrinsics.checkNotNull(node);
                    Comparable parentNode = heap[parent];
                    Intrinsics.checkNotNull(parentNode);

                    if (((Comparable<? super l0>) node).compareTo((l0) parentNode) < 0) {
                        swap(removeIndex, parent);
                        siftUp(parent);
                        // the moved node went up, so it cannot need to go down
                        break reorder;
                    }
                }
                while (true) {
                    int child = (removeIndex * 2) + 1;
                    if (child >= sizeUpdater.get(this)) {
                        break;
                    }
                    l0[] heap2 = this.heap;
                    Intrinsics.checkNotNull(heap2);
                    int rightChild = child + 1;
                    if (rightChild < sizeUpdater.get(this)) {
                        Comparable rightNode = heap2[rightChild];
                        Intrinsics.checkNotNull(rightNode);
                        l0 leftNode = heap2[child];
                        Intrinsics.checkNotNull(leftNode);
                        // Picks the smaller child; on a tie the left child is kept.
                        if (((Comparable<? super l0>) rightNode).compareTo((l0) leftNode) < 0) {
                            child = rightChild;
                        }
                    }
                    l0 current = heap2[removeIndex];
                    Intrinsics.checkNotNull(current);
                    Comparable childNode = heap2[child];
                    Intrinsics.checkNotNull(childNode);
                    // Stops once the task is no larger than its smaller child.
                    if (((Comparable<? super l0>) current).compareTo((l0) childNode) <= 0) {
                        break;
                    }
                    swap(removeIndex, child);
                    removeIndex = child;
                }
            }
        }
        // After the swap, the removed task sits in the old last slot; it receives d(null), its
        // index is set to -1 and the slot is cleared.
        l0 removed = heap[sizeUpdater.get(this)];
        Intrinsics.checkNotNull(removed);
        removed.d(null);
        removed.o = -1;
        heap[sizeUpdater.get(this)] = null;
        return removed;
    }

    /**
     * Moves the task up while its parent compares greater; an equal key stops the climb.
     */
    public final void siftUp(int index) {
        while (index > 0) {
            l0[] heap = this.heap;
            Intrinsics.checkNotNull(heap);
            int parent = (index - 1) / 2;
            Comparable parentNode = heap[parent];
            Intrinsics.checkNotNull(parentNode);
            l0 node = heap[index];
            Intrinsics.checkNotNull(node);
            if (((Comparable<? super l0>) parentNode).compareTo((l0) node) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    /**
     * Swaps two slots and writes each task's new index into o.
     */
    public final void swap(int i, int j) {
        l0[] heap = this.heap;
        Intrinsics.checkNotNull(heap);
        l0 second = heap[j];
        Intrinsics.checkNotNull(second);
        l0 first = heap[i];
        Intrinsics.checkNotNull(first);
        heap[i] = second;
        heap[j] = first;
        second.o = i;
        first.o = j;
    }
}
