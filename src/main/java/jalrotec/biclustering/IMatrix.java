package jalrotec.biclustering;

/**
 * A gene expression matrix: one row a gene, one column a condition.
 */
public interface IMatrix {

    public String[] getGenesNames();

    public String[] getConditionsNames();

    public float[][] getGeneExpressionMatrix();
}
