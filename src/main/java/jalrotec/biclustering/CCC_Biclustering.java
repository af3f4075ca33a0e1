package jalrotec.biclustering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.TreeSet;

/**
 * Finds the maximal biclusters of a discretized matrix: breadth first over the models (strings
 * over the alphabet), each with the occurrences (row, start column) that match it with at most
 * e errors.
 */
public abstract class CCC_Biclustering extends BiclusteringInDiscretizedMatrix {

    // what the running search reads
    private char[][] rowsSearched;
    private int errorsAllowed;
    private int missingValueCost;
    private boolean[] isSymbol;
    private HashSet<Object> foundBiclusters;

    // the rows of the matrix showing each window (first column and symbols), counted once for the p-values of every bicluster
    final HashMap<String, Integer> windowsCounts = new HashMap<String, Integer>();

    public CCC_Biclustering(DiscretizedExpressionMatrix matrix){
        super(matrix);
    }

    /** Computes the maximal non-trivial biclusters (at least 2 genes and 2 conditions). */
    public void computeBiclusters(){
        computeBiclusters(true);
    }

    /** Computes the maximal biclusters, filtering the trivial ones (1 gene or 1 condition) or not. */
    public void computeBiclusters(boolean filterTrivial){
        if(filterTrivial)
            computeBiclusters(2, 2);
        else
            computeBiclusters(1, 1);
    }

    /** Computes the maximal biclusters with at least genesQuorum genes and columnsQuorum conditions. */
    public abstract void computeBiclusters(int genesQuorum, int columnsQuorum);

    /**
     * The n rows of the symbolic matrix followed by their n mirrored rows: alphabet[k] becomes
     * alphabet[length-1-k], a missing value stays.
     */
    protected char[][] computeDiscretizedMatrixWithSignChanges(){
        char[][] symbolicMatrix = matrix.getSymbolicExpressionMatrix();
        char[] alphabet = matrix.getAlphabet();
        int n = symbolicMatrix.length;
        char[][] matrixWithSignChanges = new char[2*n][];
        for(int i=0; i<n; i++){
            matrixWithSignChanges[i] = symbolicMatrix[i].clone();
            matrixWithSignChanges[n+i] = symbolicMatrix[i].clone();
            for(int j=0; j<symbolicMatrix[i].length; j++)
                for(int k=0; k<alphabet.length; k++)
                    if(symbolicMatrix[i][j] == alphabet[k])
                        matrixWithSignChanges[n+i][j] = alphabet[alphabet.length-1-k];
        }
        return matrixWithSignChanges;
    }

    /**
     * Replaces the biclusters with the maximal ones of the rows searched (row r >= n stands for
     * gene r-n, the mirror of its row): with timeLags each gene may show the model from its own
     * start column, else every gene shows it in the same columns.
     */
    protected void computeBiclusters(char[][] rowsSearched, int maxNumberOfErrors, int missingValueCost, int genesQuorum, int columnsQuorum, boolean timeLags){
        this.rowsSearched = rowsSearched;
        this.errorsAllowed = maxNumberOfErrors;
        this.missingValueCost = missingValueCost;
        this.isSymbol = new boolean[Character.MAX_VALUE + 1];
        for(char symbol : matrix.getAlphabet())
            isSymbol[symbol] = true;
        this.biclusters = new ArrayList<CCC_Bicluster>();
        this.foundBiclusters = new HashSet<Object>();
        int numberOfColumns = rowsSearched.length == 0 ? 0 : rowsSearched[0].length;
        // same columns: one search a start column; time lags: one search from every start column
        for(int s=0; s<(timeLags ? 1 : numberOfColumns); s++){
            int numberOfStarts = timeLags ? numberOfColumns : 1;
            int[] rows = new int[rowsSearched.length*numberOfStarts];
            int[] starts = new int[rows.length];
            for(int i=0; i<rows.length; i++){
                rows[i] = i / numberOfStarts;
                starts[i] = timeLags ? i % numberOfStarts : s;
            }
            Node root = new Node("", rows, starts, new int[rows.length]);
            LinkedHashMap<String, Node> level = computeChildren(Collections.singletonList(root), genesQuorum);
            for(int length=1; !level.isEmpty(); length++){
                if(length >= columnsQuorum)
                    for(Node node : level.values())
                        if(isMaximal(node, level))
                            addBicluster(node, genesQuorum, timeLags);
                level = computeChildren(level.values(), genesQuorum);
            }
        }
        // with sign changes a gene stands for two rows, so a bicluster can lie inside another: keep the maximal ones
        if(rowsSearched.length > matrix.getSymbolicExpressionMatrix().length){
            ArrayList<CCC_Bicluster> maximalBiclusters = new ArrayList<CCC_Bicluster>();
            for(CCC_Bicluster bicluster : biclusters){
                boolean contained = false;
                for(CCC_Bicluster other : biclusters)
                    contained = contained || (other != bicluster && isContained(bicluster, other));
                if(!contained){
                    bicluster.ID = maximalBiclusters.size() + 1;
                    maximalBiclusters.add(bicluster);
                }
            }
            this.biclusters = maximalBiclusters;
        }
    }

    // whether other holds every gene of the bicluster with its columns, at one place of its pattern for every gene
    private static boolean isContained(CCC_Bicluster bicluster, CCC_Bicluster other){
        HashSet<String> genesFirstColumns = new HashSet<String>();
        int[][] otherColumns = other.getAllColumnsIndexes();
        for(int i=0; i<other.getNumberOfGenes(); i++)
            genesFirstColumns.add(other.getRowsIndexes()[i] + ":" + otherColumns[i][0]);
        int[][] columns = bicluster.getAllColumnsIndexes();
        for(int shift=0; shift <= other.getNumberOfConditions() - bicluster.getNumberOfConditions(); shift++){
            boolean containsAll = true;
            for(int i=0; i<bicluster.getNumberOfGenes() && containsAll; i++)
                containsAll = genesFirstColumns.contains(bicluster.getRowsIndexes()[i] + ":" + (columns[i][0] - shift));
            if(containsAll)
                return true;
        }
        return false;
    }

    // a model with its occurrences (rows[i], starts[i]) and the errors of each
    private static class Node {
        String model;
        int[] rows;
        int[] starts;
        int[] costs;

        Node(String model, int[] rows, int[] starts, int[] costs){
            this.model = model;
            this.rows = rows;
            this.starts = starts;
            this.costs = costs;
        }
    }

    private int mismatch(char symbol, char modelSymbol){
        if(symbol == modelSymbol)
            return 0;
        return isSymbol[symbol] ? 1 : missingValueCost;
    }

    // each parent's model plus one symbol, with the parent's occurrences that still match it
    private LinkedHashMap<String, Node> computeChildren(Iterable<Node> parents, int quorum){
        LinkedHashMap<String, Node> children = new LinkedHashMap<String, Node>();
        for(Node parent : parents){
            int length = parent.model.length();
            for(char symbol : matrix.getAlphabet()){
                int count = 0;
                int[] rows = new int[parent.rows.length];
                int[] starts = new int[rows.length];
                int[] costs = new int[rows.length];
                for(int i=0; i<parent.rows.length; i++){
                    int column = parent.starts[i] + length;
                    if(column >= rowsSearched[parent.rows[i]].length)
                        continue;
                    int cost = parent.costs[i] + mismatch(rowsSearched[parent.rows[i]][column], symbol);
                    if(cost <= errorsAllowed){
                        rows[count] = parent.rows[i];
                        starts[count] = parent.starts[i];
                        costs[count++] = cost;
                    }
                }
                if(count >= quorum){
                    String model = parent.model + symbol;
                    children.put(model, new Node(model, Arrays.copyOf(rows, count), Arrays.copyOf(starts, count), Arrays.copyOf(costs, count)));
                }
            }
        }
        return children;
    }

    /*
     * A node gives a maximal bicluster when no model of its level holds all its occurrences and
     * more, neither it nor a model with exactly its occurrences extends one column to the right
     * or to the left, and its model is the smallest of those with exactly its occurrences.
     */
    private boolean isMaximal(Node node, HashMap<String, Node> level){
        if(isExtensible(node, node.costs))
            return false;
        int length = node.model.length();
        // every model holding the occurrences is within e of the first occurrence's window
        char[] window = Arrays.copyOfRange(rowsSearched[node.rows[0]], node.starts[0], node.starts[0] + length);
        for(String model : computeStringsWithinErrors(window, matrix.getAlphabet(), errorsAllowed, missingValueCost)){
            Node other = level.get(model);
            if(other == null || other == node || other.rows.length < node.rows.length)
                continue;
            int[] costs = new int[node.rows.length];
            boolean holdsAll = true;
            for(int i=0; i<node.rows.length && holdsAll; i++){
                for(int j=0; j<length; j++)
                    costs[i] += mismatch(rowsSearched[node.rows[i]][node.starts[i]+j], model.charAt(j));
                holdsAll = costs[i] <= errorsAllowed;
            }
            if(!holdsAll)
                continue;
            if(other.rows.length > node.rows.length || model.compareTo(node.model) < 0 || isExtensible(node, costs))
                return false;
        }
        return true;
    }

    // whether some symbol keeps every occurrence matching, with these errors, one column to the right or to the left
    private boolean isExtensible(Node node, int[] costs){
        int length = node.model.length();
        for(char symbol : matrix.getAlphabet()){
            boolean right = true;
            boolean left = true;
            for(int i=0; i<node.rows.length && (right || left); i++){
                char[] row = rowsSearched[node.rows[i]];
                int start = node.starts[i];
                right = right && start + length < row.length && costs[i] + mismatch(row[start + length], symbol) <= errorsAllowed;
                left = left && start >= 1 && costs[i] + mismatch(row[start - 1], symbol) <= errorsAllowed;
            }
            if(right || left)
                return true;
        }
        return false;
    }

    // the node's occurrences become genes and columns (1-based) of a new bicluster, unless it repeats one
    private void addBicluster(Node node, int genesQuorum, boolean timeLags){
        int n = matrix.getSymbolicExpressionMatrix().length;
        int numberOfColumns = rowsSearched[0].length;
        int length = node.model.length();
        // each (gene, start) once, by gene then start
        TreeSet<Integer> genesStarts = new TreeSet<Integer>();
        for(int i=0; i<node.rows.length; i++)
            genesStarts.add((node.rows[i] % n) * numberOfColumns + node.starts[i]);
        int[] rows = new int[genesStarts.size()];
        int[] starts = new int[rows.length];
        int numberOfGenes = 0;
        int minStart = numberOfColumns;
        int i = 0;
        for(int geneStart : genesStarts){
            rows[i] = geneStart / numberOfColumns + 1;
            starts[i] = geneStart % numberOfColumns;
            if(i == 0 || rows[i] != rows[i-1])
                numberOfGenes++;
            minStart = Math.min(minStart, starts[i++]);
        }
        if(numberOfGenes < genesQuorum)
            return;
        int[] columns = new int[length];
        for(int j=0; j<length; j++)
            columns[j] = minStart + 1 + j;
        CCC_Bicluster bicluster;
        Object key;
        if(timeLags){
            int[] timeLagsOfGenes = new int[rows.length];
            for(int g=0; g<rows.length; g++)
                timeLagsOfGenes[g] = starts[g] - minStart;
            bicluster = new CCC_Bicluster_TimeLags(this, biclusters.size() + 1, rows, columns, timeLagsOfGenes);
            key = bicluster;
        }
        else {
            bicluster = new E_CCC_Bicluster(this, biclusters.size() + 1, rows, columns, node.model.toCharArray(), errorsAllowed);
            key = Arrays.toString(rows) + minStart + "-" + length;
        }
        // a bicluster and its mirror are one
        if(foundBiclusters.add(key))
            biclusters.add(bicluster);
    }

    /**
     * Every string over the alphabet within maxNumberOfErrors errors of the word; a symbol of the
     * word that is not in the alphabet (a missing value) costs missingValueCost against any symbol.
     */
    static ArrayList<String> computeStringsWithinErrors(char[] word, char[] alphabet, int maxNumberOfErrors, int missingValueCost){
        ArrayList<String> strings = new ArrayList<String>(Collections.singletonList(""));
        ArrayList<Integer> costs = new ArrayList<Integer>(Collections.singletonList(0));
        for(int j=0; j<word.length; j++){
            boolean missing = new String(alphabet).indexOf(word[j]) < 0;
            ArrayList<String> longerStrings = new ArrayList<String>();
            ArrayList<Integer> longerCosts = new ArrayList<Integer>();
            for(int i=0; i<strings.size(); i++)
                for(char symbol : alphabet){
                    int cost = costs.get(i) + (symbol == word[j] ? 0 : (missing ? missingValueCost : 1));
                    if(cost <= maxNumberOfErrors){
                        longerStrings.add(strings.get(i) + symbol);
                        longerCosts.add(cost);
                    }
                }
            strings = longerStrings;
            costs = longerCosts;
        }
        return strings;
    }
}
