/*
 * Mutable holder for one API call's request URL, namespace, name and version, with sourceApp set
 * to a fixed default.
 */
package unnamed;

public final class ApiRequestInfo {
   public String apiName;
   public String apiVersion;
   public String namespace;
   public String requestUrl;
   public String sourceApp = "com.alipay.mcpay";

   @Override
   public final String toString() {
      // The printed form leaves out sourceApp.
      return "requestUrl = " + this.requestUrl + ", namespace = " + this.namespace + ", apiName = " + this.apiName + ", " + "apiVersion" + " = " + this.apiVersion;
   }
}
