package jalrotec.biclustering;

import java.io.Serializable;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyledDocument;

public class CCC_Bicluster_TimeLags extends CCC_Bicluster implements 
        IBicluster_TimeLags, Cloneable, Serializable, Comparator, NodeObjectInterface {

    protected int[] timeLags;
    
    public CCC_Bicluster_TimeLags(CCC_Biclustering biclusterSource, int ID, int[] rows, int[] columnsIndexes, int[] timeLags){
        super(biclusterSource, ID, rows, columnsIndexes);
        this.timeLags = timeLags;
    }
    
    
    public int[] getTimeLags(){
        return timeLags;
    }

    
    public char[] getBiclusterExpressionPattern() {
        char[] pattern = new char[getBiclusterExpressionPatternLength()];
        for(int j=0; j<getBiclusterExpressionPatternLength(); j++) {
            // The pattern is read from the first gene only, shifted by that gene's lag; indexes
            // are 1-based, hence the -1.
            pattern[j] = this.getBiclusterSource().getMatrix().getSymbolicExpressionMatrix()[rowsIndexes[0]-1][columnsIndexes[j]+timeLags[0]-1];
        }
        return pattern;
    }
    
    public int getMaxTimeLag(){
        // Starting at 0 means a bicluster whose lags are all negative still reports 0.
        int maxTimeLag = 0;
        for(int i=0; i<timeLags.length; i++)
            if(timeLags[i] > maxTimeLag)
                maxTimeLag = timeLags[i];
        return maxTimeLag;
    }
    
    public int getMinTimeLag(){
        // Constant 0, whatever the lags hold.
        return 0;
    }
    
    
    @Override
    public int[][] getAllColumnsIndexes() {
        // Each gene gets its own column row: pattern columns shifted by its lag. E.g. columns
        // {3,4,5} with lags {0,2} give {3,4,5} and {5,6,7}.
        int[][] allColumnsIndexes = new int[getNumberOfGenes()][getNumberOfConditions()];
            for(int i=0; i<getNumberOfGenes(); i++) {
                    for(int j=0; j<getNumberOfConditions(); j++) {
                            allColumnsIndexes[i][j] = columnsIndexes[j] + timeLags[i];
                    }
            }
            return allColumnsIndexes;
    }
    
    @Override
    public int getFirstColumn() {
        // Unshifted first column; it is the leftmost lagged column only if no lag is negative.
        return columnsIndexes[0];
    }

    public int getLastColumn() {
        // The rightmost column over all genes. E.g. last column 5 with lags {0,2} gives 7, or 6
        // when getIsVBTP() is true.
        int lastColumn = columnsIndexes[columnsIndexes.length -1];
        int max = lastColumn;
        for(int i=0; i<timeLags.length; i++)
            if( (lastColumn + timeLags[i]) > max)
                max = lastColumn + timeLags[i];
        if(biclusterSource.getMatrix().getIsVBTP())
            return max-1;
        else
            return max;
    }
    
    public String[][] getAllConditionsNames() {
        String[][] allConditionsNames = new String[getNumberOfGenes()][getNumberOfConditions()];
        for(int i=0; i<getNumberOfGenes(); i++){
            // Names are taken from consecutive columns starting at the gene's lagged first column,
            // not from columnsIndexes[j].
            int firstColumn =  getFirstColumn() + timeLags[i];
            for(int j=0; j<getNumberOfConditions(); j++)
		allConditionsNames[i][j] = biclusterSource.getMatrix().getConditionsNames()[firstColumn+j-1];
        }
	return allConditionsNames;
    }
    
    /** 
     * Returns the symbolic matrix represented by the bicluster, showing TIME_LAGS.
     */
        
    public char[][] getBiclusterSymbolicMatrixWithLags(){
	int min = getFirstColumn();
	int max = getLastColumn();
	// Spans every lagged column, so genes with smaller lags show extra columns. E.g. first 3, last
	// 7 gives width 5.
	char[][] matrix = new char[this.getNumberOfGenes()][max-min+1];
	for(int i=0; i<getNumberOfGenes(); i++){
            for(int j=min; j<=max; j++)
		matrix[i][j - min] = biclusterSource.getMatrix().getSymbolicExpressionMatrix()[getRowsIndexes()[i]-1][j-1];
        }
	return matrix;
    }
        
    
    /**
    * Returns the expression matrix represented by the bicluster, showing LAGS.
    */
    
    public float[][] getBiclusterExpressionMatrixWithLags(){
        int min = getFirstColumn();
	int max = getLastColumn();
	float[][] matrix = new float[this.getNumberOfGenes()][max-min+1];
	for(int i=0; i<getNumberOfGenes(); i++){
            for(int j=min; j<=max; j++)
		matrix[i][j - min] = biclusterSource.getMatrix().getGeneExpressionMatrix()[getRowsIndexes()[i]-1][j-1];
        }
	return matrix;
    }
    
    
    
    /**
     * Computes the background probability of the pattern in the bicluster,
     * summed over each distinct first column of the lagged genes.
     */
    protected double compute_BiclusterPatternWithColumns_Probability(int markovChainOrder) {

        char[][] symbolicMatrix = biclusterSource.getMatrix().getSymbolicExpressionMatrix();
        
        // The TreeSet drops duplicate start columns, so genes sharing a lag add the probability
        // only once, in ascending column order.
        TreeSet<Integer> differentStartColumns = new TreeSet<Integer>();
        int[][] allColumnsIndexes = getAllColumnsIndexes();
        // collect the distinct first columns of all genes
        for(int i=0; i<allColumnsIndexes.length; i++)
            differentStartColumns.add(allColumnsIndexes[i][0]); // add first column
        
        double p = 0.0;
        Iterator<Integer> i=differentStartColumns.iterator();
        while(i.hasNext()) {

            // compute_PatternWithColumns_Probability() uses symbolicMatrix[][] 0-offset
            int firstColumn = (i.next()) - 1;
            p += this.compute_PatternWithColumns_Probability(symbolicMatrix, getBiclusterExpressionPattern(), firstColumn, markovChainOrder);
        }
        
	return p;
    }
    
    
    public Object clone(){
        return super.clone();
    }

    
    
    
    /** 
     * This should implement the Comparable interface, so the nodes are sorted according to the bicluster ID
     * */
    public int compareTo (Object o1) {
       // Ordering uses the ID only, so distinct biclusters with the same ID compare as 0; any
       // other argument type makes the cast fail.
       return (Integer.valueOf(this.ID)).compareTo(Integer.valueOf(((CCC_Bicluster_TimeLags)o1).ID));
    }
    /** 
     * This should implement the Comparator interface, so the nodes are sorted according to the bicluster ID
     * */
    public int compare(Object o1, Object o2) {
       return (Integer.valueOf(((CCC_Bicluster_TimeLags)o1).ID)).compareTo(Integer.valueOf(((CCC_Bicluster_TimeLags)o2).ID));
    }
    
    
    
    /** 
     * Returns true if the argument object is a Bicluster which RowsIndexes and Columns combinations are equal to those of this Bicluster.
     */
    public boolean equals(Object o){
    	// Equality uses the source, the gene set, the counts and each gene's lagged first column;
    	// later column indexes are not compared.
    	if(this == null || o == null || ! (o instanceof CCC_Bicluster_TimeLags))
    		return false;
    	
    	//there can be biclusters with the same genes and conditions from different sources
        if(! this.biclusterSource.equals(((CCC_Bicluster_TimeLags)o).biclusterSource))
            return false;
        
    	//if the number of genes or conditions is different, they cannot be the same
        if(this.getNumberOfGenes() != ((CCC_Bicluster_TimeLags)o).getNumberOfGenes())
            return false;
        if(this.getNumberOfConditions() != ((CCC_Bicluster_TimeLags)o).getNumberOfConditions())
            return false;
        
        //if the genes are different, the biclusters cannot be the same
        BitSet genes = new BitSet(this.getNumberOfGenes());
        BitSet genes_o = new BitSet(this.getNumberOfGenes());
        
        for (int i=0; i<this.getNumberOfGenes(); i++) {
            genes.set(this.rowsIndexes[i]);
            genes_o.set(((CCC_Bicluster)o).rowsIndexes[i]);
        }

        if(! (genes.equals(genes_o)) )
            return false;
        
        //if the "first" columns are different, the biclusters cannot be the same
        int[] firstColumns =  new int[this.getNumberOfGenes()];
        int[] firstColumns_o =  new int[this.getNumberOfGenes()];
        
        for (int i=0; i<this.getNumberOfGenes(); i++) {
            // Genes and lagged first columns are compared position by position: a gene may stand
            // twice, at two lags, which the gene check above cannot tell.
            if(this.rowsIndexes[i] != ((CCC_Bicluster)o).rowsIndexes[i])
                return false;
            firstColumns[i] = this.columnsIndexes[0] + this.timeLags[i];
            firstColumns_o[i] = ((CCC_Bicluster_TimeLags)o).columnsIndexes[0] + ((CCC_Bicluster_TimeLags)o).timeLags[i];
        }
        
        if(! (Arrays.equals(firstColumns, firstColumns_o)) )
            return false;
        
        
        //otherwise they are the same
    	return true;
    }
    
    /** 
     * Returns the hashcode of the bicluster's genes and columns combinations. See equals().
     */
    public int hashCode(){
        // Built from the same gene set and lagged first columns as equals(), so equal biclusters
        // hash alike.
        int hash = 17;
        
        if(this.rowsIndexes != null){
            BitSet genes = new BitSet(this.getNumberOfGenes());
            for (int i=0; i<this.getNumberOfGenes(); i++) {
                genes.set(this.rowsIndexes[i]);
            }
            hash = 37*hash + genes.hashCode();
        }
        
        // Both arrays are needed to form first columns; if either is null only the gene part is
        // hashed.
        if(this.columnsIndexes != null && this.timeLags != null){
            int[] firstColumns =  new int[this.getNumberOfGenes()];
            for (int i=0; i<this.getNumberOfGenes(); i++) {
                firstColumns[i] = this.columnsIndexes[0] + this.timeLags[i];
            }
            hash = 37*hash + Arrays.hashCode(firstColumns);
            
            return hash;
        }
        else
            return hash;
        
    }

    
    /** 
     * Returns String with relevant information about the bicluster. 
     */
    
    public String toString(){
        String s = new String();
        
        s +=	"#BICLUSTER_" + this.getID() + "\t" 
            +	"CONDITIONS= " + this.getNumberOfConditions() + "\t" 
            +	"FIRST-LAST= " + this.getFirstColumn() + "-" + this.getLastColumn() + "\t"
            +	"GENES= " + this.getNumberOfGenes() + "\t" 
            + 	"PATTERN=" + new String(this.getBiclusterExpressionPattern()) + "\n"
            ;
        
        char[][] symbolicMatrixWithLags = this.getBiclusterSymbolicMatrixWithLags();
        for(int g=0; g<this.getNumberOfGenes(); g++){
            String patternPositions = new String();
            for(int j=0; j<this.getBiclusterExpressionPatternLength(); j++){
                // Lists, for this gene, the lagged column of each pattern symbol.
                patternPositions += (this.columnsIndexes[j] + this.timeLags[g]) + "\t";
            }
            s +=	this.getGenesNames()[g] + "\t" 
                + new String(symbolicMatrixWithLags[g]) + "\t"
                + patternPositions + "\n"
                ;
        }
        
        return s;
    }
    
    
    public StyledDocument info() {
        StyledDocument doc = new DefaultStyledDocument();
        try { doc.insertString(0, this.toString(), null); } catch (javax.swing.text.BadLocationException e) { throw new IllegalStateException(e); }

        return doc;

    }
    
}
