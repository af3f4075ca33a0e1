/*
 * Holds a float expression matrix, the names of its rows (genes) and columns (conditions), and
 * three optional descriptive strings. The shorter constructors hand off to the six-argument one.
 * One passes null for the strings; the other also generates the names.
 */
package jalrotec.biclustering;

import java.io.Serializable;

/**
 * A gene expression matrix with the names of its genes (rows) and conditions (columns).
 */
public class ExpressionMatrix implements IMatrix, Serializable {

    /**
     * Entry i names row i; CCC_Bicluster looks a gene up here by its 1-based row index minus one.
     */
    protected String[] genesNames;
    protected String[] conditionsNames;
    protected float[][] geneExpressionMatrix;
    protected String organism;
    protected String geneID;
    protected String dataType;

    public ExpressionMatrix(String[] genesNames, String[] conditionsNames, float[][] matrix, String organism, String geneID, String dataType){
        this.genesNames = genesNames;
        this.conditionsNames = conditionsNames;
        this.geneExpressionMatrix = matrix;
        this.organism = organism;
        this.geneID = geneID;
        this.dataType = dataType;
    }

    public ExpressionMatrix(String[] genesNames, String[] conditionsNames, float[][] matrix){
        this(genesNames, conditionsNames, matrix, null, null, null);
    }

    /**
     * Names the genes G1..Gn and the conditions C1..Cm.
     */
    public ExpressionMatrix(float[][] matrix, String organism, String geneID, String dataType){
        // The condition count comes from the first row, so an empty matrix gets no condition
        // names. Names are 1-based: a 3x2 matrix gets G1, G2, G3 and C1, C2.
        this(new String[matrix.length], new String[matrix.length == 0 ? 0 : matrix[0].length], matrix, organism, geneID, dataType);
        for(int i=0; i<genesNames.length; i++)
            genesNames[i] = "G" + (i+1);
        for(int j=0; j<conditionsNames.length; j++)
            conditionsNames[j] = "C" + (j+1);
    }

    public String[] getGenesNames(){
        return genesNames;
    }

    public String[] getConditionsNames(){
        return conditionsNames;
    }

    public float[][] getGeneExpressionMatrix(){
        return geneExpressionMatrix;
    }
}
