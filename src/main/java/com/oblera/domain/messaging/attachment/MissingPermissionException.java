/*
 * Unchecked exception naming a required permission, both in its message and through getPermission.
 */
package com.oblera.domain.messaging.attachment;

public class MissingPermissionException extends RuntimeException {

    private String permission;

    public MissingPermissionException(String permission) {
        super("The permission " + permission + " is required");
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
