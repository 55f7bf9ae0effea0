#!/usr/bin/env bash
# Compiles src/main/java and stubs/ together with src/pending/java and lists every error:
# Kotlin's in target/pending-kotlin.txt, javac's in target/pending-java.txt, a summary at the end.
# Kotlin files with errors are set aside and kotlinc is run again (up to 6 times), so that javac
# sees the pending Kotlin classes that do compile.
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests generate-sources || exit 1
src=target/pending-src
rm -rf $src; cp -al src/pending/java $src
touch target/pending.stamp
args=(-B -o -Dpending.src=$src -Dmaven.compiler.failOnError=false)
: > target/pending-kotlin.txt
for i in 1 2 3 4 5 6; do
  mvn "${args[@]}" build-helper:add-source@stubs kotlin:compile@compile > target/pending-kotlin.log 2>&1 && break
  grep -E '^\[ERROR\] .*\.kt:' target/pending-kotlin.log | sed "s#^\[ERROR\] ##; s#$PWD/$src/#$PWD/src/pending/java/#" >> target/pending-kotlin.txt
  bad=$(grep -E "^\[ERROR\]" target/pending-kotlin.log | grep -oE "$PWD/$src/[^:]+\.kt" | sort -u)
  [ -n "$bad" ] || break
  rm -f $bad
done
sort -u -o target/pending-kotlin.txt target/pending-kotlin.txt
mvn "${args[@]}" build-helper:add-source@stubs compiler:compile@java-compile > target/pending-java.log 2>&1
grep -E '^\[ERROR\] /.*\.java:\[' target/pending-java.log | sed "s#^\[ERROR\] ##; s#$PWD/$src/#$PWD/src/pending/java/#" > target/pending-java.txt
# what the pending run compiled stays out of the build's classes
find target/classes -name '*.class' -newer target/pending.stamp -delete
echo "Kotlin errors: $(wc -l < target/pending-kotlin.txt) (target/pending-kotlin.txt)"
echo "Java errors:   $(wc -l < target/pending-java.txt) (target/pending-java.txt)"
echo "Files with errors: $( (cut -d: -f1-2 target/pending-kotlin.txt; cut -d: -f1 target/pending-java.txt | sed 's/\.java.*/.java/') | sort -u | wc -l)"
