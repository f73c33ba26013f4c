/*
 * Callback interface that receives a source object and a result object.
 */
package unnamed;

public interface ForterResultListener {
   void onResult(com.forter.mobile.fortersdk.as source, com.forter.mobile.fortersdk.e result);
}
