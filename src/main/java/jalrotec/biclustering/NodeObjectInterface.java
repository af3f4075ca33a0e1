package jalrotec.biclustering;

import javax.swing.text.StyledDocument;

/**
 * An object that can be shown as a node, with a document describing it.
 */
public interface NodeObjectInterface extends Comparable {

    public StyledDocument info();
}
