/*
 * Adds nothing to PayloadItem except a constructor taking the job's operation.
 */
package unnamed;

/**
 * The result of one DbBizService job: its operation, a success flag and a value.
 */
public class DbResult extends PayloadItem {

    public DbResult(DbOperation operation) {
        super(operation);
    }
}
