/*
 * Contract for storing user names and looking one up by exact name.
 */
package app.notifications;

public interface UsernameDao {

    void insert(Username... username);

    Username findByUserName(String userName);
}
