/*
 * A doubly linked range that starts as one node cut loose from its neighbours, with size 1.
 */
package pelroro;

public final class NodeRange {
    public ChainNode first;
    public ChainNode last;
    public int size;

    public NodeRange(ChainNode node) {
        this.first = node;
        this.last = node;
        node.next = null;
        node.previous = null;
        this.size = 1;
    }
}
