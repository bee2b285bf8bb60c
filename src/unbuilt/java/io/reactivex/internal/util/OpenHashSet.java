/*
 * A set using open addressing with linear probing in a power-of-two table. mix scrambles hashCode,
 * and the mask picks the home slot. add probes forward until it finds an equal element or an empty
 * slot, and the table doubles once size reaches loadFactor times capacity. remove shifts later
 * entries back instead of leaving markers, so every probe can stop at the first empty slot.
 * toArray returns the backing table itself, null slots included.
 */
package io.reactivex.internal.util;

public final class OpenHashSet<T> {
   final float loadFactor;
   T[] table;
   int mask;
   int size;
   int resizeThreshold;

   public OpenHashSet() {
      this(16, 0.75F);
   }

   public OpenHashSet(int initialCapacity, float loadFactor) {
      super();
      this.loadFactor = loadFactor;
      int capacity = Pow2.roundToPowerOfTwo(initialCapacity);
      this.mask = capacity - 1;
      // With the defaults, 16 slots and 0.75 give a threshold of 12.
      this.resizeThreshold = (int)((float)capacity * loadFactor);
      this.table = (T[])(new Object[capacity]);
   }

   public boolean add(T value) {
      Object[] a = this.table;
      int m = this.mask;
      int pos = mix(value.hashCode()) & m;

      Object curr;
      for(curr = a[pos]; curr != null; curr = a[pos]) {
         if (curr.equals(value)) {
            return false;
         }

         pos = pos + 1 & m;
      }

      a[pos] = value;
      ++this.size;
      // The check runs after inserting, so the 12th add into 16 slots doubles the table to 32.
      if (this.size >= this.resizeThreshold) {
         this.rehash();
      }

      return true;
   }

   public Object[] toArray() {
      return this.table;
   }

   void rehash() {
      Object[] a = this.table;
      int i = a.length;
      int newCap = i << 1;
      int m = newCap - 1;
      Object[] b = (Object[])(new Object[newCap]);

      // Walks the old table from the top and stops once size non-null entries have moved. Each
      // entry is reinserted by linear probing, and no equality checks are needed because entries
      // are already distinct.
      for(int j = this.size; j-- != 0; ) {
         while(true) {
            --i;
            if (a[i] != null) {
               int pos = mix(a[i].hashCode()) & m;
               if (b[pos] != null) {
                  while(true) {
                     pos = pos + 1 & m;
                     if (b[pos] == null) {
                        break;
                     }
                  }
               }

               b[pos] = a[i];
               break;
            }
         }
      }

      this.mask = m;
      this.resizeThreshold = (int)((float)newCap * this.loadFactor);
      this.table = (T[])b;
   }

   public boolean remove(T value) {
      T[] a = this.table;
      int m = this.mask;
      int pos = mix(value.hashCode()) & m;
      Object curr = a[pos];
      if (curr == null) {
         return false;
      } else if (curr.equals(value)) {
         return this.removeEntry(pos, a, m);
      } else {
         do {
            pos = pos + 1 & m;
            curr = a[pos];
            if (curr == null) {
               return false;
            }
         } while(!curr.equals(value));

         return this.removeEntry(pos, a, m);
      }
   }

   boolean removeEntry(int pos, T[] a, int m) {
      --this.size;

      while(true) {
         int next = pos + 1;

         while(true) {
            next = next & m;
            T curr = a[next];
            if (curr == null) {
               // The probe run ends at an empty slot, so clearing the current hole completes the
               // deletion.
               a[pos] = null;
               return true;
            }

            int slot = mix(curr.hashCode()) & m;
            // move the entry into the freed slot unless its home slot lies between the two
            if (pos <= next ? pos >= slot || slot > next : pos >= slot && slot > next) {
               a[pos] = curr;
               // The moved entry's old slot becomes the new hole, and scanning continues after it.
               pos = next;
               break;
            }

            ++next;
         }
      }
   }

   static int mix(int x) {
      // Multiplies to spread the bits, then XORs the upper 16 bits into the lower ones, so the low
      // bits the mask keeps depend on the whole hash.
      int h = x * -1640531527;
      return h ^ h >>> 16;
   }
}
