/*
 * Reads one or all user rows, writes a UserModel and deletes users, and keeps the select for a
 * single user.
 */
package com.oblera.domain.messaging.database.dao.user;

import com.oblera.domain.messaging.database.model.UserModel;

import java.util.List;

public interface MessagingUserDAO {

    String SELECT_USER = "select * from user limit 1";

    UserModel getUser();

    List<UserModel> getAllUsers();

    long updateUser(UserModel userModel);

    int deleteUser();
}
