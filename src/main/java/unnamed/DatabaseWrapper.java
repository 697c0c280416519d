package unnamed;

/**
 * The database as the DaoConfiguration DAOs name it; one object serves both names.
 */
public interface DatabaseWrapper extends SqlDatabase {
}
