/*
 * Java-callable entry points that forward each call unchanged to the matching
 * kotlin.sequences.SequencesKt function.
 */
package app.sequences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequenceScope;

import java.util.Iterator;
import java.util.List;

public final class SequencesKt {
   /**
    * The block runs as a coroutine that resumes only as the iterator is advanced, yielding values
    * on demand.
    */
   public static <T> Iterator<T> iterator(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return kotlin.sequences.SequencesKt.iterator(block);
   }

   public static <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
      return kotlin.sequences.SequencesKt.asSequence(iterator);
   }

   public static <T> Iterable<T> asIterable(Sequence<? extends T> sequence) {
      return kotlin.sequences.SequencesKt.asIterable(sequence);
   }

   /**
    * Lazy: the predicate runs only as the returned sequence is iterated.
    */
   public static <T> Sequence<T> filter(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
      return kotlin.sequences.SequencesKt.filter(sequence, predicate);
   }

   /**
    * Consumes the whole sequence, so the sequence must be finite.
    */
   public static <T> List<T> toList(Sequence<? extends T> sequence) {
      return kotlin.sequences.SequencesKt.toList(sequence);
   }
}
