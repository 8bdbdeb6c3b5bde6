/*
 * Stand-in for a library-internal receiver of the copied Room code (CloseResourcesTask kinds 1
 * and 2, which nothing runs): just the member called.
 */
package activity;

public interface ActionTarget {
    void perform();
}
