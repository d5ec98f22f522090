package app.cache.loader;

import j.e.a.b.m.f;

import com.quanevio.tubeplayermp3.downloadfreemusic.util.QueryFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import s.a.a.k;
import s.a.a.l;

public final class CacheFileLoader implements f {

  public final File file;

  public CacheFileLoader(File file) {
    this.file = file;
  }

  /**
   * Reads the file line by line. Each key goes into QueryFilter.blockedWords with spaces removed, and
   * QueryFilter.maxWordLength grows to the longest key seen.
   */
  @Override
  public final void b(Object value) {
    j.e.b.z.b.a paths = (j.e.b.z.b.a) value;
    
    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
      String line;
      String[] items;
      String key;
      String[] tags;

      while ((line = reader.readLine()) != null) {
        items = line.split(",");
        
        if (items.length == 0) {
          continue;
        }

        key = items[0];

        // Optional tags follow the key after a comma, separated by '_'.
        tags = new String[0];
        if (items.length > 1) {
          tags = items[1].split("_");
        }

        // Length is taken before spaces are stripped, so key "a b" raises the maximum to 3 even
        // though "ab" (length 2) is stored.
        if (key.length() > QueryFilter.maxWordLength) {
          QueryFilter.maxWordLength = key.length();
        }

        l instance = l.a;
        QueryFilter.blockedWords.put(k.b.f(key.replace(" ", ""), l.b.d, 0, key.replace(" ", "").length()), tags);
      }
    } catch (IOException e) { e.printStackTrace(); }
  }
}
