/*
 * Holds one package-scoped permission name string for JPush messages.
 */
package lmx.jiahexueyuan.com;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "lmx.jiahexueyuan.com.permission.JPUSH_MESSAGE";
	}
}
