package jalrotec.biclustering;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A CCC-bicluster: a set of genes (rows) showing the same expression pattern in the same
 * contiguous columns. Row and column indexes are 1-based.
 */
public class CCC_Bicluster implements Cloneable, Serializable {

    protected CCC_Biclustering biclusterSource;
    protected int ID;
    protected int[] rowsIndexes;
    protected int[] columnsIndexes;

    public CCC_Bicluster(CCC_Biclustering biclusterSource, int ID, int[] rows, int[] columnsIndexes){
        this.biclusterSource = biclusterSource;
        this.ID = ID;
        this.rowsIndexes = rows;
        this.columnsIndexes = columnsIndexes;
    }

    public int getID(){
        return ID;
    }

    public CCC_Biclustering getBiclusterSource(){
        return biclusterSource;
    }

    public int[] getRowsIndexes(){
        return rowsIndexes;
    }

    public int getNumberOfGenes(){
        return rowsIndexes.length;
    }

    public int getNumberOfConditions(){
        return columnsIndexes.length;
    }

    public int getBiclusterExpressionPatternLength(){
        return getNumberOfConditions();
    }

    public String[] getGenesNames(){
        String[] genesNames = new String[getNumberOfGenes()];
        for(int i=0; i<getNumberOfGenes(); i++)
            genesNames[i] = biclusterSource.getMatrix().getGenesNames()[rowsIndexes[i]-1];
        return genesNames;
    }

    public int getFirstColumn(){
        return columnsIndexes[0];
    }

    public int getLastColumn(){
        return columnsIndexes[columnsIndexes.length -1];
    }

    /** The columns of each gene: every gene has the same ones. */
    public int[][] getAllColumnsIndexes(){
        int[][] allColumnsIndexes = new int[getNumberOfGenes()][];
        for(int i=0; i<getNumberOfGenes(); i++)
            allColumnsIndexes[i] = columnsIndexes.clone();
        return allColumnsIndexes;
    }

    /** The symbols of the first gene in the bicluster's columns. */
    public char[] getBiclusterExpressionPattern(){
        char[] pattern = new char[getBiclusterExpressionPatternLength()];
        for(int j=0; j<getBiclusterExpressionPatternLength(); j++)
            pattern[j] = biclusterSource.getMatrix().getSymbolicExpressionMatrix()[rowsIndexes[0]-1][columnsIndexes[j]-1];
        return pattern;
    }

    /**
     * The probability that one gene shows the pattern in the columns starting at firstColumn
     * (0-based), under a column-dependent Markov chain of the given order estimated from the matrix.
     */
    protected double compute_PatternWithColumns_Probability(char[][] symbolicMatrix, char[] pattern, int firstColumn, int markovChainOrder){
        // the counts in the source's own matrix serve every bicluster of the source
        HashMap<String, Integer> windowsCounts = symbolicMatrix == biclusterSource.getMatrix().getSymbolicExpressionMatrix() ? biclusterSource.windowsCounts : new HashMap<String, Integer>();
        double p = 1.0;
        for(int j=0; j<pattern.length; j++){
            int k = Math.min(j, markovChainOrder);
            // rows showing pattern[j-k..j-1], then those also showing pattern[j]
            int denominator = countRowsWithPattern(symbolicMatrix, pattern, j-k, j-1, firstColumn, windowsCounts);
            if(denominator == 0)
                return 0.0;
            p *= (double) countRowsWithPattern(symbolicMatrix, pattern, j-k, j, firstColumn, windowsCounts) / denominator;
        }
        return p;
    }

    // the number of rows showing pattern[from..to] at columns firstColumn+from..firstColumn+to
    private static int countRowsWithPattern(char[][] symbolicMatrix, char[] pattern, int from, int to, int firstColumn, HashMap<String, Integer> windowsCounts){
        String window = (firstColumn + from) + ":" + new String(pattern, from, to - from + 1);
        if(windowsCounts.containsKey(window))
            return windowsCounts.get(window);
        int count = 0;
        for(int r=0; r<symbolicMatrix.length; r++){
            int j = from;
            while(j <= to && symbolicMatrix[r][firstColumn+j] == pattern[j])
                j++;
            if(j > to)
                count++;
        }
        windowsCounts.put(window, count);
        return count;
    }

    /** The probability of the bicluster's pattern at its columns. */
    protected double compute_BiclusterPatternWithColumns_Probability(int markovChainOrder){
        return compute_PatternWithColumns_Probability(biclusterSource.getMatrix().getSymbolicExpressionMatrix(), getBiclusterExpressionPattern(), getFirstColumn()-1, markovChainOrder);
    }

    /**
     * P(X >= number of genes of the bicluster), X ~ Binomial(rows of the matrix, probability of
     * the pattern), summed in logs.
     */
    public double getBiclusterPatternWithColumns_pValue(int markovChainOrder){
        double p = Math.min(1.0, compute_BiclusterPatternWithColumns_Probability(markovChainOrder));
        int n = biclusterSource.getMatrix().getSymbolicExpressionMatrix().length;
        int k = getNumberOfGenes();
        if(k > n || p <= 0.0)
            return 0.0;
        if(p >= 1.0)
            return 1.0;
        // log C(n,k)
        double logBinomialCoefficient = 0.0;
        for(int i=0; i<k; i++)
            logBinomialCoefficient += Math.log(n-i) - Math.log(i+1);
        // log of the sum of the terms i=k..n, scaled by the largest term so far
        double maxLogTerm = Double.NEGATIVE_INFINITY;
        double scaledSum = 0.0;
        for(int i=k; i<=n; i++){
            double logTerm = logBinomialCoefficient + i*Math.log(p) + (n-i)*Math.log1p(-p);
            if(logTerm > maxLogTerm){
                scaledSum = scaledSum*Math.exp(maxLogTerm-logTerm) + 1.0;
                maxLogTerm = logTerm;
            }
            else
                scaledSum += Math.exp(logTerm-maxLogTerm);
            logBinomialCoefficient += Math.log(n-i) - Math.log(i+1);
        }
        return Math.min(1.0, Math.exp(maxLogTerm + Math.log(scaledSum)));
    }

    public Object clone(){
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    /**
     * Returns String with relevant information about the bicluster.
     */
    public String toString(){
        String s = "#BICLUSTER_" + this.getID() + "\t"
            +	"CONDITIONS= " + this.getNumberOfConditions() + "\t"
            +	"FIRST-LAST= " + this.getFirstColumn() + "-" + this.getLastColumn() + "\t"
            +	"GENES= " + this.getNumberOfGenes() + "\t"
            + 	"PATTERN=" + new String(this.getBiclusterExpressionPattern()) + "\n";
        char[][] symbolicMatrix = biclusterSource.getMatrix().getSymbolicExpressionMatrix();
        String[] genesNames = this.getGenesNames();
        for(int g=0; g<this.getNumberOfGenes(); g++){
            String symbols = new String();
            for(int j=0; j<this.getNumberOfConditions(); j++)
                symbols += symbolicMatrix[rowsIndexes[g]-1][columnsIndexes[j]-1];
            s +=	genesNames[g] + "\t" + symbols + "\n";
        }
        return s;
    }
}
