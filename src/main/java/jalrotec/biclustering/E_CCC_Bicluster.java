package jalrotec.biclustering;

/**
 * An e-CCC-bicluster: every gene shows the bicluster's model in the same contiguous columns with
 * at most maxNumberOfErrors symbols off.
 */
public class E_CCC_Bicluster extends CCC_Bicluster {

    protected char[] model;
    protected int maxNumberOfErrors;

    public E_CCC_Bicluster(CCC_Biclustering biclusterSource, int ID, int[] rows, int[] columnsIndexes, char[] model, int maxNumberOfErrors){
        super(biclusterSource, ID, rows, columnsIndexes);
        this.model = model;
        this.maxNumberOfErrors = maxNumberOfErrors;
    }

    /** The model that the search found (the first gene may differ from it in up to e positions). */
    public char[] getBiclusterExpressionPattern(){
        return model;
    }

    /**
     * The probability that one gene matches the model at the bicluster's columns with at most
     * maxNumberOfErrors errors: summed over every string within that many substitutions.
     */
    protected double compute_BiclusterPatternWithColumns_Probability(int markovChainOrder){
        DiscretizedExpressionMatrix matrix = biclusterSource.getMatrix();
        double p = 0.0;
        for(String pattern : CCC_Biclustering.computeStringsWithinErrors(model, matrix.getAlphabet(), maxNumberOfErrors, 1))
            p += compute_PatternWithColumns_Probability(matrix.getSymbolicExpressionMatrix(), pattern.toCharArray(), getFirstColumn()-1, markovChainOrder);
        return p;
    }
}
