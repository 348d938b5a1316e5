/*
 * Callers change a place by reading the whole list, editing it and writing it all back. Neither
 * method throws: failures are printed, and a failed read gives an empty list.
 */
package data;

import android.content.Context;

import app.location.MyLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The saved locations, kept as one serialized list in the app's files folder.
 */
public class LocationStore {
    public final File file;

    public LocationStore(Context context, int version) {
        // Version 1 gives locations_v1.dat; each version reads and writes its own file.
        this.file = new File(context.getFilesDir(), "locations_v" + version + ".dat");
    }

    @SuppressWarnings("unchecked")
    public ArrayList<MyLocation> getLocations() {
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (ArrayList<MyLocation>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void saveLocations(ArrayList<MyLocation> locations) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // Writes a copy of the list and replaces the file's whole content.
            out.writeObject(new ArrayList<>(locations));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
