/*
 * Runs sign-change E-CCC-Biclustering on two small hand-written datasets and prints each step's
 * output to standard output. For each dataset, gene names, condition names and float values form
 * an ExpressionMatrix. That matrix is then wrapped with a hand-written symbolic matrix and
 * alphabet in a DiscretizedExpressionMatrix. The one discretized matrix feeds three separate
 * E_CCC_Biclustering_SignChanges instances, each built with argument 1: two call different
 * computeBiclusters overloads and the third passes gene and condition quorums. Each instance is
 * built, computed and then listed through print_BiclustersGeneNamesPattern. Every instance except
 * the second one on the second dataset also has its sign-changed matrix printed before the
 * computation.
 */
package jalrotec.tests;

import jalrotec.biclustering.DiscretizedExpressionMatrix;
import jalrotec.biclustering.E_CCC_Biclustering_SignChanges;
import jalrotec.biclustering.ExpressionMatrix;
import jalrotec.biclustering.PostProcessedBiclusteringInDiscretizedMatrix;

////////////////////////////////////////////////////////////////////////////////
/**
 * To test E-CCC-Biclustering with sign changes in the toy example
 */
public class Test_E_CCC_Biclustering_SignChanges_TOY_EXAMPLE {
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Main method
     * @param args
     * @throws Exception 
     */
    public static void main(String[] args) throws Exception {
        
        // Output is grouped into sections by banner lines: a header per dataset, then one banner
        // per bicluster run, so each printed matrix and listing can be matched to the call that
        // produced it.
        System.out.println();
        System.out.println("##################################################################################");
        System.out.println("##### TESTING E-CCC-BICLUSTERING WITH SIGN CHANGES IN THE TOY EXAMPLE ############");
        System.out.println("##################################################################################");
        
        //expression matrix
        System.out.println();
        // First dataset: 5 genes by 5 conditions with a three-symbol alphabet.
        System.out.println("################################ 3 SYMBOL ALPHABET ##############################");
        // Condition names label the columns and gene names label the rows; both arrays hold 5
        // entries, which matches the 5 rows of 5 values below.
        String[] conditionsNames={"C1","C2","C3","C4","C5"};
        String[] genesNames={"G1","G2","G3","G4","G5"};
        // Rows are genes G1..G5 and columns are conditions C1..C5. The symbolic matrix below is
        // written out by hand, not computed here from these values, so an edit to one is not
        // carried into the other by this method. For example, 0.17 is 'N' for G3 at C2 but 'D' for
        // G5 at C2. Each symbol in it is one of 'D', 'N' or 'U', the three alphabet entries.
        float[][] expressionMatrix={{0.07f,0.73f,-0.54f,0.45f,0.25f},
                                  {-0.34f,0.46f,-0.38f,0.76f,-0.44f},
                                  {0.22f,0.17f,-0.11f,0.44f,-0.11f},
                                  {0.70f,0.71f,-0.41f,0.33f,0.35f},
                                  {0.70f,0.17f,0.7f,-0.33f,0.75f}};
        
        
        //symbolic matrix
        
        char[][] symbolicMatrix={{'N','U','D','U','N'},
                                {'D','U','D','U','D'},
                                {'N','N','N','U','N'},
                                {'U','U','D','U','U'},
                                {'U','D','U','D','U'}};
        
         //alphabet
         char[] alphabet={'D','N','U'};
        
       //expression matrix
       ExpressionMatrix m=new ExpressionMatrix(genesNames, conditionsNames, expressionMatrix, "organism", "geneID", "dataType");
       
       //discretized matrix
       DiscretizedExpressionMatrix dm=new DiscretizedExpressionMatrix(m, symbolicMatrix, alphabet, false);
        
         //bicluster computation
         System.out.println();
         // First run on the first dataset: instance b1, computed with computeBiclusters(false).
         System.out.println("********************************************************************************");
         System.out.println("************** COMPUTING MAXIMAL BICLUSTERS NOT FILTERING TRIVIAL **************");
         System.out.println("********************************************************************************");
         System.out.println();
      
        //compute biclusters allowing trivial ones
        E_CCC_Biclustering_SignChanges b1= new E_CCC_Biclustering_SignChanges(dm,1);
          
        //print matrix before computing biclusters
        System.out.println();
        // The matrix is read from b1 right after construction and before computeBiclusters, so
        // what prints is the constructor's sign-changed matrix and not a bicluster result.
        System.out.println("MATRIX AFTER SIGN CHANGES:");
        System.out.println();
        // writeSymbolicMatrix is static and takes the separator as an argument; '\t' gives one
        // tab-separated line per gene.
        DiscretizedExpressionMatrix.writeSymbolicMatrix(b1.getDiscretizedMatrixWithSignChanges(),'\t');
        //compute biclusters allowing trivial ones
        b1.computeBiclusters(false);
          
          //print biclusters
          System.out.println();
          // Printed only after computeBiclusters(false) has run on b1, so the listing reflects
          // that call.
          System.out.println("MAXIMAL  E-CCC-BICLUSTERS WITH SIGN-CHANGES");
          System.out.println();
          PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b1);
          
          //bicluster computation
         System.out.println();
         // Second run: a new instance b2 is built from the same dm with the same argument 1. The
         // three runs therefore differ only in which computeBiclusters form each calls.
         System.out.println("********************************************************************************");
         System.out.println("****************** COMPUTING MAXIMAL BICLUSTERS FILTERING TRIVIAL **************");
         System.out.println("********************************************************************************");
         System.out.println();
         
        //compute biclusters not allowing trivial ones
        E_CCC_Biclustering_SignChanges b2= new E_CCC_Biclustering_SignChanges(dm,1);
          
        //print matrix before computing biclusters
        System.out.println();
        // Same print as for b1, repeated for this fresh instance before its computation.
        System.out.println("MATRIX AFTER SIGN CHANGES:");
        System.out.println();
        DiscretizedExpressionMatrix.writeSymbolicMatrix(b2.getDiscretizedMatrixWithSignChanges(),'\t');
        //compute biclusters not allowing trivial ones
        b2.computeBiclusters();
          
        //print biclusters
          System.out.println();
          // Listing for b2 after the no-argument computeBiclusters().
          System.out.println("MAXIMAL NON-TRIVIAL E-CCC-BICLUSTERS WITH SIGN-CHANGES");
          System.out.println();
          PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b2);
         
          //bicluster computation
         System.out.println();
         // Third run: instance b3, computed with explicit gene and condition quorums.
         System.out.println("******************************************************************************************");
         System.out.println("************** COMPUTING MAXIMAL BICLUSTERS GIVEN GENE AND CONDITION QUORUM **************");
         System.out.println("******************************************************************************************");
         System.out.println();
      
        //compute biclusters with given quorum
        E_CCC_Biclustering_SignChanges b3= new E_CCC_Biclustering_SignChanges(dm,1);
          
        //print matrix before computing biclusters
        System.out.println();
        System.out.println("MATRIX AFTER SIGN CHANGES:");
        System.out.println();
        DiscretizedExpressionMatrix.writeSymbolicMatrix(b3.getDiscretizedMatrixWithSignChanges(),'\t');
        //compute biclusters with given genes and condition quorum
        int genesQuorum=3;
        int columnsQuorum=3;
        b3.computeBiclusters(genesQuorum, columnsQuorum);
        
        //print biclusters
        System.out.println();
        // The quorum values are echoed so the output records which settings produced the listing
        // that follows.
        System.out.println("GENES QUORUM = "+genesQuorum);
        System.out.println("CONDITIONS QUORUM = "+columnsQuorum);
        System.out.println();
        System.out.println("MAXIMAL NON-TRIVIAL E-CCC-BICLUSTERS WITH SIGN-CHANGES");
        System.out.println();
        PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b3);
        
        // Second dataset header; the dataset has four genes, seven conditions and a five-symbol
        // alphabet.
        System.out.println();
        System.out.println("############################################################################");
        System.out.println("##### TESTING E-CCC-BICLUSTERING WITH SIGN-CHANGES IN THE TOY EXAMPLE ######");
        System.out.println("############################################################################");
        
        //expression matrix
        System.out.println();
        System.out.println("################################### 5 SYMBOL ALPHABET#######################");
        System.out.println();
        // Four rows of seven values. The trailing comma inside the first row is legal in a Java
        // array initializer and adds no element, so that row still has 7 entries. In the matching
        // symbolic matrix, every symbol is one of 'A'..'E' from alphabet2.
        float[][] expressionMatrix2={{0.07f,0.73f,-0.54f,0.45f,0.25f,0.60f,0.80f,},
                                     {-0.34f,0.46f,-0.38f,0.76f,-0.44f,0.60f,0.80f},
                                     {0.22f,0.17f,-0.11f,0.44f,-0.11f,0.80f,0.60f},
                                     {0.70f,0.71f,-0.41f,0.33f,0.35f,0.80f,0.60f}};
        
        
        //symbolic matrix
        char[][] symbolicMatrix2={{'B','C','A','C','B','D','E'},
                                {'A','C','A','C','A','D','E'},
                                {'B','B','B','C','B','E','E'},
                                {'C','C','A','C','C','D','D'}};
        
        //alphabet
        char[] alphabet2={'A','B','C','D','E'};
        // Replaced because the new matrix has 4 rows and 7 columns instead of 5 and 5.
        conditionsNames=new String[]{"C1","C2","C3","C4","C5","C6","C7"};
        // Both name arrays must be reassigned before the ExpressionMatrix below is built, since
        // the constructor receives them together with the 4 by 7 value array. Here m uses the
        // three-argument ExpressionMatrix constructor, while the first dataset used the
        // six-argument one.
        genesNames=new String[]{"G1","G2","G3","G4"};
             
        //expression matrix
       m=new ExpressionMatrix(genesNames,conditionsNames,expressionMatrix2);
       
       //discretized matrix
       dm=new DiscretizedExpressionMatrix(m, symbolicMatrix2, alphabet2, false);
       
       //bicluster computation
         System.out.println();
         // First run on the second dataset: instance b4, again built from the newly assigned dm
         // with argument 1.
         System.out.println("********************************************************************************");
         System.out.println("************** COMPUTING MAXIMAL BICLUSTERS NOT FILTERING TRIVIAL **************");
         System.out.println("********************************************************************************");
         System.out.println();
         
        //compute biclusters allowing trivial ones
        E_CCC_Biclustering_SignChanges b4= new E_CCC_Biclustering_SignChanges(dm,1);
          
        //print matrix before computing biclusters
        System.out.println();
        // Printed from b4 before computeBiclusters(false), as in the first dataset's first run.
        System.out.println("MATRIX AFTER SIGN CHANGES:");
        System.out.println();
        DiscretizedExpressionMatrix.writeSymbolicMatrix(b4.getDiscretizedMatrixWithSignChanges(),'\t');
        //compute biclusters allowing trivial ones
        b4.computeBiclusters(false);
          
        //print biclusters
          System.out.println();
          // Listing for b4 after computeBiclusters(false).
          System.out.println("MAXIMAL E-CCC-BICLUSTERS WITH SIGN-CHANGES");
          System.out.println();
          PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b4);
          
          //bicluster computation
         System.out.println();
         // Second run on this dataset: instance b5 is built and computed with no sign-changed
         // matrix printed in between. Its section therefore shows only the bicluster listing.
         System.out.println("********************************************************************************");
         System.out.println("****************** COMPUTING MAXIMAL BICLUSTERS FILTERING TRIVIAL **************");
         System.out.println("********************************************************************************");
         System.out.println();
         
        //compute biclusters not allowing trivial ones
        E_CCC_Biclustering_SignChanges b5= new E_CCC_Biclustering_SignChanges(dm, 1);
        //compute biclusters not allowing trivial ones
        b5.computeBiclusters();
        //print biclusters
        System.out.println();
        // Listing for b5 after the no-argument computeBiclusters().
        System.out.println("MAXIMAL NON-TRIVIAL E-CCC-BICLUSTERS WITH SIGN-CHANGES");
        System.out.println();
        PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b5);
       
        //bicluster computation
         System.out.println();
         // Third run on this dataset: instance b6 reuses the same quorum variables set for the
         // first dataset, still 3 and 3. Here they are applied to 4 genes and 7 conditions.
         System.out.println("******************************************************************************************");
         System.out.println("************** COMPUTING MAXIMAL BICLUSTERS GIVEN GENE AND CONDITION QUORUM **************");
         System.out.println("******************************************************************************************");
         System.out.println();
      
        //compute biclusters with given quorum
        E_CCC_Biclustering_SignChanges b6= new E_CCC_Biclustering_SignChanges(dm,1);
          
        //print matrix before computing biclusters
        System.out.println();
        // Printed from b6 before the quorum-based computation.
        System.out.println("MATRIX AFTER SIGN CHANGES:");
        System.out.println();
        DiscretizedExpressionMatrix.writeSymbolicMatrix(b6.getDiscretizedMatrixWithSignChanges(),'\t');
        //compute biclusters with given genes and condition quorum
        b6.computeBiclusters(genesQuorum, columnsQuorum);
        
        //print biclusters
        System.out.println();
        // The values echoed are those carried over from the first dataset, since they were not
        // reassigned.
        System.out.println("GENES QUORUM = "+genesQuorum);
        System.out.println("CONDITIONS QUORUM = "+columnsQuorum);
        System.out.println();
        // Listing for b6 after computeBiclusters(genesQuorum, columnsQuorum).
        System.out.println("MAXIMAL E-CCC-BICLUSTERS WITH SIGN-CHANGES");
        System.out.println();
        PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern(b6);
    }
}
