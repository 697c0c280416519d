/*
 * A Payload whose source is a DbOperation; it adds nothing else.
 */
package unnamed;

public class PayloadItem extends Payload<DbOperation> {
    public PayloadItem(DbOperation operation) {
        super(operation);
    }
}
