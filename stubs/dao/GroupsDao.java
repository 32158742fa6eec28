// Stand-in for the commons library's groups DAO (dao.GroupsDao); ContactsDatabase_Impl names only its class.
package dao;

import androidx.room.Dao;

@Dao
public interface GroupsDao {
}
