/*
 * Immutable result for one permission: its name, whether it was granted, and whether a rationale
 * should be shown. Equality and hashing use all three fields, so two results with the same name
 * but a different grant state are not equal.
 */
package com.tbruyelle.rxpermissions;

public class Permission {

    public final String name;

    public final boolean granted;

    public final boolean shouldShowRationale;

    /**
     * The two-argument form sets shouldShowRationale to false.
     */
    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a Permission.
        if (o == null || Permission.class != o.getClass()) return false;

        com.tbruyelle.rxpermissions.Permission that = (com.tbruyelle.rxpermissions.Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        // name must be non-null, because both equals and hashCode dereference it.
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31: with granted true and rationale false, the
        // result is (h*31+1)*31+0, where h is the name's hash.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The rationale flag is labelled with its constructor parameter name rather than the field
        // name.
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
