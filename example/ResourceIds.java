/** Reads a few IDs by field name from each of the three tables, as a caller compiled against them does. */
public class ResourceIds {
    private static void print(String name, int id) {
        // Hex shows the package and type in the top 16 bits, 0x7F08 for these drawables.
        System.out.printf("%s = %d (0x%08X)%n", name, id, id);
    }

    public static void main(String[] args) {
        print("androidx.mediarouter.R$dimen.mr_cast_meta_art_size", androidx.mediarouter.R$dimen.mr_cast_meta_art_size);
        print("androidx.mediarouter.R$drawable.ic_group_expand_07", androidx.mediarouter.R$drawable.ic_group_expand_07);
        print("androidx.mediarouter.R$drawable.tooltip_frame_dark", androidx.mediarouter.R$drawable.tooltip_frame_dark);
        print("com.google.android.material.R$drawable.mtrl_ic_error", com.google.android.material.R$drawable.mtrl_ic_error);
        // Both drawable tables hold this name and should print the same ID.
        print("com.google.android.material.R$drawable.tooltip_frame_dark",
                com.google.android.material.R$drawable.tooltip_frame_dark);
    }
}
