#!/usr/bin/env bash
# Compiles src/main/java and stubs/ together with src/pending/java and lists every error:
# Kotlin's in target/pending-kotlin.txt, javac's in target/pending-java.txt, a summary at the end.
# Kotlin errors stop kotlinc's output, so while a Kotlin file fails, Java files that use Kotlin
# classes show errors about them too.
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests generate-sources || exit 1
touch target/pending.stamp
args=(-B -o -Dpending.src=src/pending/java -Dmaven.compiler.failOnError=false)
mvn "${args[@]}" build-helper:add-source@stubs kotlin:compile@compile > target/pending-kotlin.log 2>&1
grep -E '^\[ERROR\] .*\.kt:' target/pending-kotlin.log | sed 's/^\[ERROR\] //' > target/pending-kotlin.txt
mvn "${args[@]}" build-helper:add-source@stubs compiler:compile@java-compile > target/pending-java.log 2>&1
grep -E '^\[ERROR\] /.*\.java:\[' target/pending-java.log | sed 's/^\[ERROR\] //' > target/pending-java.txt
# what the pending run compiled stays out of the build's classes
find target/classes -name '*.class' -newer target/pending.stamp -delete
echo "Kotlin errors: $(wc -l < target/pending-kotlin.txt) (target/pending-kotlin.txt)"
echo "Java errors:   $(wc -l < target/pending-java.txt) (target/pending-java.txt)"
echo "Files with errors: $( (cut -d: -f1 target/pending-kotlin.txt; cut -d: -f1 target/pending-java.txt | sed 's/\.java.*/.java/') | sort -u | wc -l)"
