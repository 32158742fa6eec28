#!/bin/bash
# Runs in generate-sources (exec-maven-plugin): links into <staged dir> the first-commit files that
# tools/sources.txt lists (paths under src/main/java; a line ending in / takes a whole folder) and every
# file under stubs/ (the stand-ins for outside code). That folder is the build's one source directory,
# so only listed files are compiled while the rest of the first commit is brought in.
# usage: stage-sources.sh <basedir> <staged dir>
set -euo pipefail
BASE=$1 OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
link() {  # link <source root> <relative path>
  mkdir -p "$OUT/$(dirname "$2")"
  if [ -L "$OUT/$2" ]; then  # listed twice is fine; one class in src/ and in stubs/ is not
    [ "$(readlink "$OUT/$2")" = "$1/$2" ] && return 0
    echo "stage-sources: $2 stands twice" >&2; exit 1
  fi
  ln -s "$1/$2" "$OUT/$2"
}
while read -r line; do
  line=${line%%#*}; line=${line//[[:space:]]/}
  [ -n "$line" ] || continue
  if [[ $line == */ ]]; then
    [ -d "$BASE/src/main/java/$line" ] || { echo "stage-sources: no folder $line" >&2; exit 1; }
    while read -r f; do link "$BASE/src/main/java" "$f"; done < <(cd "$BASE/src/main/java" && find "$line" -maxdepth 1 -type f \( -name '*.java' -o -name '*.kt' \))
  else
    [ -f "$BASE/src/main/java/$line" ] || { echo "stage-sources: no file $line" >&2; exit 1; }
    link "$BASE/src/main/java" "$line"
  fi
done < "$BASE/tools/sources.txt"
if [ -d "$BASE/stubs" ]; then
  while read -r f; do link "$BASE/stubs" "$f"; done < <(cd "$BASE/stubs" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##')
fi
echo "stage-sources: $(find "$OUT" -type l | wc -l) files staged"
